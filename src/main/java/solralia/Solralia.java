/*
 * Package-level entry point of the binding: its static initializer starts Seq and then runs native
 * _init, and every wrapper class here calls touch in its own static block so this runs first. Two
 * static natives hand out a default options object and create a node from an app path and options.
 * Three private proxy classes let Go objects be used through the Openvpn3TunnelSetup,
 * ReconnectableSession and WireguardTunnelSetup interfaces, with each method forwarded to native
 * code.
 */
package solralia;

import go.Seq;

/**
 * Abstract with a private constructor, so it cannot be instantiated or subclassed from outside; it
 * holds only static members.
 */
public abstract class Solralia {
    static { Seq.touch(); _init(); }
    
    private Solralia() {} // uninstantiable
    
    // touch is called from other bound packages to initialize this package
    public static void touch() {}
    
    /**
     * Native package setup, run once during class initialization and after Seq.touch, so the
     * bridge exists before any Go code runs.
     */
    private static native void _init();
    
    /** DefaultNetworkOptions creates default Network options which can be used as the base for changes */
    public static native MobileNetworkOptions defaultNetworkOptions();
    
    /** NewNode function creates new node instance */
    public static native MobileNode newNode(String appPath, MobileNetworkOptions options) throws Exception;
    
    /**
     * Lets a Go object be used through Openvpn3TunnelSetup; every method is a native call on the
     * held handle, and most of them return a boolean.
     */
    private static final class proxyOpenvpn3TunnelSetup implements Seq.Proxy, Openvpn3TunnelSetup {
        private final int refnum;
        
        @Override public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
        }
        
        /**
         * Wraps an existing Go handle. The class is private, so nothing outside Solralia can
         * construct one.
         */
        proxyOpenvpn3TunnelSetup(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
        
        public native boolean addAddress(String arg0, long arg1, String arg2, boolean arg3, boolean arg4);
        
        public native boolean addDnsServer(String arg0, boolean arg1);
        
        public native boolean addProxyBypass(String arg0);
        
        public native boolean addRoute(String arg0, long arg1, long arg2, boolean arg3);
        
        public native boolean addSearchDomain(String arg0);
        
        public native boolean addWinsServer(String arg0);
        
        /**
         * Unlike the boolean-returning methods, establish returns a long and reports failure by
         * throwing.
         */
        public native long establish() throws Exception;
        
        public native void establishLite();
        
        public native boolean excludeRoute(String arg0, long arg1, long arg2, boolean arg3);
        
        public native boolean newBuilder();
        
        public native boolean persist();
        
        public native boolean rerouteGw(boolean arg0, boolean arg1, long arg2);
        
        public native boolean setAdapterDomainSuffix(String arg0);
        
        public native boolean setBlockIpv6(boolean arg0);
        
        public native boolean setLayer(long arg0);
        
        public native boolean setMtu(long arg0);
        
        public native boolean setProxyAutoConfigUrl(String arg0);
        
        public native boolean setProxyHttp(String arg0, long arg1);
        
        public native boolean setProxyHttps(String arg0, long arg1);
        
        public native boolean setRemoteAddress(String arg0, boolean arg1);
        
        public native boolean setRouteMetricDefault(long arg0);
        
        public native boolean setSessionName(String arg0);
        
        public native boolean socketProtect(long arg0);
        
        public native void teardown(boolean arg0);
    }
    
    /**
     * Proxy for a Go session object; its one operation, reconnect, takes a long and can throw an
     * exception raised through the native call.
     */
    private static final class proxyReconnectableSession implements Seq.Proxy, ReconnectableSession {
        private final int refnum;
        
        @Override public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
        }
        
        proxyReconnectableSession(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
        
        public native void reconnect(long arg0) throws Exception;
    }
    
    /**
     * Proxy for a Go WireguardTunnelSetup; unlike the Openvpn3 proxy its setters return nothing,
     * and only establish and protect can throw.
     */
    private static final class proxyWireguardTunnelSetup implements Seq.Proxy, WireguardTunnelSetup {
        private final int refnum;
        
        @Override public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
        }
        
        proxyWireguardTunnelSetup(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
        
        public native void addDNS(String arg0);
        
        public native void addRoute(String arg0, long arg1);
        
        public native void addTunnelAddress(String arg0, long arg1);
        
        /**
         * Returns a long from Go and reports failure by throwing, as the Openvpn3 proxy's
         * establish does.
         */
        public native long establish() throws Exception;
        
        public native void newTunnel();
        
        public native void protect(long arg0) throws Exception;
        
        public native void setBlocking(boolean arg0);
        
        public native void setMTU(long arg0);
        
        public native void setSessionName(String arg0);
    }
}
