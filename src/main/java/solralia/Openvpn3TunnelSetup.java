/*
 * Declares the callbacks an app implements so the node can build an OpenVPN tunnel. Most of them
 * return a boolean; establish returns a long and may throw, while establishLite and teardown
 * return nothing. In the tests, a session's reconnect calls newBuilder and then establish, and an
 * exception thrown by establish comes back out of reconnect.
 */
package solralia;

/** Openvpn3TunnelSetup is implemented by the app to build an OpenVPN tunnel for the node. */
public interface Openvpn3TunnelSetup {
    public boolean addAddress(String arg0, long arg1, String arg2, boolean arg3, boolean arg4);
    
    public boolean addDnsServer(String arg0, boolean arg1);
    
    public boolean addProxyBypass(String arg0);
    
    public boolean addRoute(String arg0, long arg1, long arg2, boolean arg3);
    
    public boolean addSearchDomain(String arg0);
    
    public boolean addWinsServer(String arg0);
    
    /**
     * In the tests, the message of an exception thrown here shows up in the exception that
     * reconnect throws.
     */
    public long establish() throws Exception;
    
    public void establishLite();
    
    public boolean excludeRoute(String arg0, long arg1, long arg2, boolean arg3);
    
    public boolean newBuilder();
    
    public boolean persist();
    
    public boolean rerouteGw(boolean arg0, boolean arg1, long arg2);
    
    public boolean setAdapterDomainSuffix(String arg0);
    
    public boolean setBlockIpv6(boolean arg0);
    
    public boolean setLayer(long arg0);
    
    public boolean setMtu(long arg0);
    
    public boolean setProxyAutoConfigUrl(String arg0);
    
    public boolean setProxyHttp(String arg0, long arg1);
    
    public boolean setProxyHttps(String arg0, long arg1);
    
    public boolean setRemoteAddress(String arg0, boolean arg1);
    
    public boolean setRouteMetricDefault(long arg0);
    
    public boolean setSessionName(String arg0);
    
    public boolean socketProtect(long arg0);
    
    public void teardown(boolean arg0);
}
