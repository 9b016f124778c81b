/*
 * Java wrapper for a Go-side options object that holds four boolean flags and five strings, all
 * read and written through native getters and setters, so no value is stored in Java. The public
 * constructor asks Go for a new object, while the package-private one adopts a handle Go already
 * holds; both register the wrapper with Seq. Equality, hashing and the text form read all nine
 * values back across the native boundary on every call, so they reflect the Go object's current
 * state, not a snapshot.
 */
package solralia;

import go.Seq;

import java.util.Arrays;

/** MobileNetworkOptions is created to contain all network options that can be provided externally from native mobile apps. */
public final class MobileNetworkOptions implements Seq.Proxy {
    static { Solralia.touch(); }
    
    /**
     * Handle naming the Go object; it never changes for this wrapper and is the key Seq tracks it
     * by.
     */
    private final int refnum;
    
    /**
     * Raises the Go-side reference count before handing out the handle, so the Go object is kept
     * alive while Go holds it.
     */
    @Override public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
    }
    
    /**
     * Adopts an existing Go handle instead of allocating; package-private, so only code in this
     * package can wrap a handle.
     */
    MobileNetworkOptions(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * Allocates a new Go object through __New and tracks it; the initial values are whatever Go
     * gives a new object.
     */
    public MobileNetworkOptions() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    public final native boolean getTestnet();
    public final native void setTestnet(boolean v);
    
    public final native boolean getLocalnet();
    public final native void setLocalnet(boolean v);
    
    public final native boolean getExperimentIdentityCheck();
    public final native void setExperimentIdentityCheck(boolean v);
    
    public final native boolean getExperimentPromiseCheck();
    public final native void setExperimentPromiseCheck(boolean v);
    
    public final native String getDiscoveryAPIAddress();
    public final native void setDiscoveryAPIAddress(String v);
    
    public final native String getBrokerAddress();
    public final native void setBrokerAddress(String v);
    
    public final native String getEtherClientRPC();
    public final native void setEtherClientRPC(String v);
    
    public final native String getEtherPaymentsAddress();
    public final native void setEtherPaymentsAddress(String v);
    
    public final native String getQualityOracle();
    public final native void setQualityOracle(String v);
    
    @Override public boolean equals(Object o) {
        // instanceof is already false for null, so the null test only makes that case explicit.
        if (o == null || !(o instanceof MobileNetworkOptions)) {
            return false;
        }
        MobileNetworkOptions that = (MobileNetworkOptions)o;
        // Each getter is a native call, so both sides are read fresh here rather than from a
        // cached copy.
        if (this.getTestnet() != that.getTestnet()) {
            return false;
        }
        if (this.getLocalnet() != that.getLocalnet()) {
            return false;
        }
        if (this.getExperimentIdentityCheck() != that.getExperimentIdentityCheck()) {
            return false;
        }
        if (this.getExperimentPromiseCheck() != that.getExperimentPromiseCheck()) {
            return false;
        }
        // Strings are compared null-safely: two nulls match, a null against a value does not, and
        // otherwise String.equals decides.
        if (this.getDiscoveryAPIAddress() == null) {
            if (that.getDiscoveryAPIAddress() != null) {
                return false;
            }
        } else if (!this.getDiscoveryAPIAddress().equals(that.getDiscoveryAPIAddress())) {
            return false;
        }
        if (this.getBrokerAddress() == null) {
            if (that.getBrokerAddress() != null) {
                return false;
            }
        } else if (!this.getBrokerAddress().equals(that.getBrokerAddress())) {
            return false;
        }
        if (this.getEtherClientRPC() == null) {
            if (that.getEtherClientRPC() != null) {
                return false;
            }
        } else if (!this.getEtherClientRPC().equals(that.getEtherClientRPC())) {
            return false;
        }
        if (this.getEtherPaymentsAddress() == null) {
            if (that.getEtherPaymentsAddress() != null) {
                return false;
            }
        } else if (!this.getEtherPaymentsAddress().equals(that.getEtherPaymentsAddress())) {
            return false;
        }
        if (this.getQualityOracle() == null) {
            if (that.getQualityOracle() != null) {
                return false;
            }
        } else if (!this.getQualityOracle().equals(that.getQualityOracle())) {
            return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        // Hashes the same nine values equals compares, with the booleans boxed, so equal objects
        // give equal hashes; a later setter call can change the result.
        return Arrays.hashCode(new Object[] {getTestnet(), getLocalnet(), getExperimentIdentityCheck(), getExperimentPromiseCheck(), getDiscoveryAPIAddress(), getBrokerAddress(), getEtherClientRPC(), getEtherPaymentsAddress(), getQualityOracle()});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        // Produces text such as MobileNetworkOptions{Testnet:false,...,QualityOracle:null,}, with
        // a comma after every field including the last, and null strings shown as null.
        b.append("MobileNetworkOptions").append("{");
        b.append("Testnet:").append(getTestnet()).append(",");
        b.append("Localnet:").append(getLocalnet()).append(",");
        b.append("ExperimentIdentityCheck:").append(getExperimentIdentityCheck()).append(",");
        b.append("ExperimentPromiseCheck:").append(getExperimentPromiseCheck()).append(",");
        b.append("DiscoveryAPIAddress:").append(getDiscoveryAPIAddress()).append(",");
        b.append("BrokerAddress:").append(getBrokerAddress()).append(",");
        b.append("EtherClientRPC:").append(getEtherClientRPC()).append(",");
        b.append("EtherPaymentsAddress:").append(getEtherPaymentsAddress()).append(",");
        b.append("QualityOracle:").append(getQualityOracle()).append(",");
        return b.append("}").toString();
    }
    
    /**
     * Native allocator that returns the handle of a new Go options object.
     */
    private static native int __New();
}
