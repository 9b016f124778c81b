import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.concurrent.FutureTask;
import solralia.*;

/** Runs a node in the data directory given as the argument, as a phone app would, then stops it. */
public class NodeExample {
    /** The app's tunnel setup: prints what the node asks of it and answers plainly (true, tunnel 0). */
    static <T> T printingSetup(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            System.out.println(type.getSimpleName() + "." + method.getName() + (args == null ? "[]" : Arrays.toString(args)));
            Class<?> returns = method.getReturnType();
            return returns == boolean.class ? true : returns == long.class ? 0L : null;
        }));
    }

    public static void main(String[] args) throws Exception {
        MobileNetworkOptions options = Solralia.defaultNetworkOptions();
        options.setLocalnet(true);
        System.out.println("options: " + options);

        MobileNode node = Solralia.newNode(args[0], options);
        ReconnectableSession session = node.overrideOpenvpnConnection(printingSetup(Openvpn3TunnelSetup.class));
        node.overrideWireguardConnection(printingSetup(WireguardTunnelSetup.class));
        try {
            session.reconnect(0);
            System.out.println("reconnect: tunnel built");
        } catch (Exception e) {
            System.out.println("reconnect failed: " + e.getMessage());
        }

        FutureTask<Void> dies = new FutureTask<>(() -> { node.waitUntilDies(); return null; });
        new Thread(dies).start();
        node.shutdown();
        dies.get();
        System.out.println("node stopped");
    }
}
