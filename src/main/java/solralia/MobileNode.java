/*
 * Java handle to a Go node whose work happens in native methods: they accept tunnel setups, shut
 * the node down and block until it stops. Construction and handle tracking follow the same Seq
 * pattern as the other wrappers in the package.
 */
package solralia;

import go.Seq;

import java.util.Arrays;

/** MobileNode represents a node instance. */
public final class MobileNode implements Seq.Proxy {
    static { Solralia.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
    }
    
    MobileNode(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public MobileNode() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    public native ReconnectableSession overrideOpenvpnConnection(Openvpn3TunnelSetup setup);
    
    public native void overrideWireguardConnection(WireguardTunnelSetup setup);
    
    public native void shutdown() throws Exception;
    
    public native void waitUntilDies() throws Exception;
    
    /**
     * No fields are compared, so any two MobileNode instances are equal.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof MobileNode)) {
            return false;
        }
        return true;
    }
    
    /**
     * Arrays.hashCode of an empty array is 1, so every node hashes to 1, which agrees with equals.
     */
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("MobileNode").append("{");
        return b.append("}").toString();
    }
    
    private static native int __New();
}
