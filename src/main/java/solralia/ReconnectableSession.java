package solralia;

/** ReconnectableSession is a tunnel session that can be built anew. */
public interface ReconnectableSession {
    public void reconnect(long arg0) throws Exception;
}
