/*
 * Exercises the library's public entry points with JUnit 5. It covers how network options compare,
 * hash and print, and how a node makes its data directory. It checks the OpenVPN and WireGuard
 * setup overrides, using proxy stubs that log each called method name, and checks that shutdown
 * wakes a thread blocked in waitUntilDies. Tests that build a node do so under the per-test
 * temporary directory and end by shutting it down.
 */
package solralia;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SolraliaTest {
    /**
     * JUnit injects a new temporary directory for each test and removes it afterwards, so nodes
     * from different tests do not share data.
     */
    @TempDir Path dir;

    /** A tunnel setup as the app would hand it in: records each call; establish answers 7 or throws. */
    static <T> T setup(Class<T> type, List<String> calls, Exception failure) {
        // The proxy sends every interface method to this lambda. Only establish returns long in
        // either interface, so the null below goes only to void methods.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> {
            calls.add(m.getName());
            if (m.getName().equals("establish")) {
                if (failure != null) {
                    // A checked Exception reaches the caller unwrapped because establish declares
                    // throws Exception; otherwise Proxy would wrap it in
                    // UndeclaredThrowableException.
                    throw failure;
                }
                return 7L;
            }
            return m.getReturnType() == boolean.class ? true : null;
        }));
    }

    @Test void networkOptions() {
        MobileNetworkOptions defaults = Solralia.defaultNetworkOptions();
        // The defaults turn testnet on and localnet off, and point the broker at localhost.
        assertTrue(defaults.getTestnet());
        assertFalse(defaults.getLocalnet());
        assertTrue(defaults.getBrokerAddress().contains("localhost"));

        MobileNetworkOptions copy = new MobileNetworkOptions();
        // Copying testnet and the five addresses onto a new object makes it equal the defaults. So
        // the defaults leave localnet and both experiment flags as a new object has them.
        assertNotEquals(defaults, copy);
        copy.setTestnet(true);
        copy.setDiscoveryAPIAddress(defaults.getDiscoveryAPIAddress());
        copy.setBrokerAddress(defaults.getBrokerAddress());
        copy.setEtherClientRPC(defaults.getEtherClientRPC());
        copy.setEtherPaymentsAddress(defaults.getEtherPaymentsAddress());
        copy.setQualityOracle(defaults.getQualityOracle());
        assertEquals(defaults, copy);
        assertEquals(defaults.hashCode(), copy.hashCode());
        assertEquals(defaults.toString(), copy.toString());
        // The text form reads Name{Key:value,...,}, with a comma after the last value, and starts
        // with Testnet and Localnet.
        assertTrue(copy.toString().startsWith("MobileNetworkOptions{Testnet:true,Localnet:false,"));
        assertTrue(copy.toString().endsWith("QualityOracle:" + copy.getQualityOracle() + ",}"));
    }

    @Test void optionsAreEqualOnlyWhenAllNineValuesMatch() {
        List<Consumer<MobileNetworkOptions>> changes = List.of(
            o -> o.setTestnet(false), o -> o.setLocalnet(true),
            o -> o.setExperimentIdentityCheck(true), o -> o.setExperimentPromiseCheck(true),
            o -> o.setDiscoveryAPIAddress("x"), o -> o.setBrokerAddress("x"), o -> o.setEtherClientRPC("x"),
            o -> o.setEtherPaymentsAddress("x"), o -> o.setQualityOracle("x"));
        // Each change alters one of the nine values on a fresh defaults object, proving every
        // value takes part in equals; toString serves as the failure message.
        for (Consumer<MobileNetworkOptions> change : changes) {
            MobileNetworkOptions changed = Solralia.defaultNetworkOptions();
            change.accept(changed);
            assertNotEquals(Solralia.defaultNetworkOptions(), changed, changed.toString());
        }
    }

    @Test void newNodeMakesItsDirectory() throws Exception {
        // Two directory levels are missing here, so newNode must create parent directories as
        // well.
        Path app = dir.resolve("app/data");
        MobileNode node = Solralia.newNode(app.toString(), Solralia.defaultNetworkOptions());
        assertTrue(Files.isDirectory(app));
        node.shutdown();
    }

    @Test void newNodeThrowsWhenThePathCannotBeADirectory() throws Exception {
        Path file = Files.createFile(dir.resolve("file"));
        // Both an empty path and a path beneath a regular file make newNode throw.
        assertThrows(Exception.class, () -> Solralia.newNode("", Solralia.defaultNetworkOptions()));
        assertThrows(Exception.class, () -> Solralia.newNode(file.resolve("app").toString(), Solralia.defaultNetworkOptions()));
    }

    @Test void openvpnReconnectBuildsTheTunnelThroughTheSetup() throws Exception {
        MobileNode node = Solralia.newNode(dir.toString(), Solralia.defaultNetworkOptions());
        List<String> calls = new ArrayList<>();
        ReconnectableSession session = node.overrideOpenvpnConnection(setup(Openvpn3TunnelSetup.class, calls, null));
        // The override by itself calls nothing on the setup; building waits for reconnect.
        assertEquals(List.of(), calls);
        session.reconnect(0);
        // Reconnecting calls exactly newBuilder and then establish, in that order.
        assertEquals(List.of("newBuilder", "establish"), calls);
        node.shutdown();
    }

    @Test void openvpnReconnectThrowsWhatTheSetupThrows() throws Exception {
        MobileNode node = Solralia.newNode(dir.toString(), Solralia.defaultNetworkOptions());
        ReconnectableSession session = node.overrideOpenvpnConnection(
            setup(Openvpn3TunnelSetup.class, new ArrayList<>(), new Exception("no tunnel")));
        Exception e = assertThrows(Exception.class, () -> session.reconnect(1));
        // The check uses contains because the setup's exception may come back wrapped, with its
        // message inside a longer one.
        assertTrue(e.getMessage().contains("no tunnel"), e.getMessage());
        node.shutdown();
    }

    @Test void wireguardSetupIsTakenWithoutBuildingATunnel() throws Exception {
        MobileNode node = Solralia.newNode(dir.toString(), Solralia.defaultNetworkOptions());
        List<String> calls = new ArrayList<>();
        node.overrideWireguardConnection(setup(WireguardTunnelSetup.class, calls, null));
        // Like the OpenVPN override, the WireGuard override makes no calls on the setup.
        assertEquals(List.of(), calls);
        node.shutdown();
    }

    @Test void waitUntilDiesReturnsOnlyAfterShutdown() throws Exception {
        MobileNode node = Solralia.newNode(dir.toString(), Solralia.defaultNetworkOptions());
        Thread waiter = new Thread(() -> {
            try {
                node.waitUntilDies();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        waiter.start();
        waiter.join(300);
        // After 300 ms the waiter must still be blocked, since the node is alive.
        assertTrue(waiter.isAlive());
        node.shutdown();
        // A second shutdown is accepted without throwing.
        node.shutdown();
        // Five seconds bounds the wait, so a waiter that never wakes fails the test instead of
        // hanging it.
        waiter.join(5000);
        assertFalse(waiter.isAlive());
    }

    @Test void connectionFactories() {
        // A new OpenVPN factory prints with empty braces, and two new WireGuard factories compare
        // equal.
        assertEquals("OpenvpnConnectionFactory{}", new OpenvpnConnectionFactory().toString());
        assertEquals(new WireguardConnectionFactory(), new WireguardConnectionFactory());
    }
}
