/*
 * Java handle to a Go object that exposes no fields or methods here, so it can only be created,
 * tracked by Seq and passed along.
 */
package solralia;

import go.Seq;

import java.util.Arrays;

public final class WireguardConnectionFactory implements Seq.Proxy {
    static { Solralia.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
    }
    
    WireguardConnectionFactory(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public WireguardConnectionFactory() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    /**
     * Any two instances are equal because no state is compared, and hashCode returns 1 for all of
     * them, the value of Arrays.hashCode on an empty array.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof WireguardConnectionFactory)) {
            return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        // The output is always WireguardConnectionFactory{}.
        b.append("WireguardConnectionFactory").append("{");
        return b.append("}").toString();
    }
    
    private static native int __New();
}
