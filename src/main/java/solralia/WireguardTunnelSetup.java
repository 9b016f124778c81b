package solralia;

/** WireguardTunnelSetup is implemented by the app to build a WireGuard tunnel for the node. */
public interface WireguardTunnelSetup {
    public void addDNS(String arg0);
    
    public void addRoute(String arg0, long arg1);
    
    public void addTunnelAddress(String arg0, long arg1);
    
    public long establish() throws Exception;
    
    public void newTunnel();
    
    public void protect(long arg0) throws Exception;
    
    public void setBlocking(boolean arg0);
    
    public void setMTU(long arg0);
    
    public void setSessionName(String arg0);
}
