// Package solralia is a stand-in for the node's Go library, which runs a whole network node. It
// keeps that library's exported API, from which the Java bindings are generated, and does each
// job plainly: it contacts no service and opens no tunnel of its own.
package solralia

import (
	"os"
	"sync"
)

// MobileNetworkOptions is created to contain all network options that can be provided externally from native mobile apps.
type MobileNetworkOptions struct {
	Testnet                 bool
	Localnet                bool
	ExperimentIdentityCheck bool
	ExperimentPromiseCheck  bool
	DiscoveryAPIAddress     string
	BrokerAddress           string
	EtherClientRPC          string
	EtherPaymentsAddress    string
	QualityOracle           string
}

// DefaultNetworkOptions creates default Network options which can be used as the base for changes
func DefaultNetworkOptions() *MobileNetworkOptions {
	return &MobileNetworkOptions{
		Testnet:              true,
		DiscoveryAPIAddress:  "http://localhost:8001/v1",
		BrokerAddress:        "nats://localhost:4222",
		EtherClientRPC:       "ws://localhost:8545",
		EtherPaymentsAddress: "http://localhost:8003",
		QualityOracle:        "http://localhost:8002/api/v1",
	}
}

// MobileNode represents a node instance.
type MobileNode struct {
	openvpn   OpenvpnConnectionFactory
	wireguard WireguardConnectionFactory
	stop      sync.Once
	died      chan struct{}
}

// NewNode function creates new node instance
func NewNode(appPath string, options *MobileNetworkOptions) (*MobileNode, error) {
	if err := os.MkdirAll(appPath, 0700); err != nil {
		return nil, err
	}
	return &MobileNode{died: make(chan struct{})}, nil
}

// OpenvpnConnectionFactory builds OpenVPN tunnels through the app's setup.
type OpenvpnConnectionFactory struct {
	setup Openvpn3TunnelSetup
}

// WireguardConnectionFactory builds WireGuard tunnels through the app's setup.
type WireguardConnectionFactory struct {
	setup WireguardTunnelSetup
}

// ReconnectableSession is an OpenVPN session that can build its tunnel anew.
type ReconnectableSession interface {
	Reconnect(int) error
}

type openvpnSession struct {
	factory *OpenvpnConnectionFactory
}

// Reconnect builds the tunnel anew through the app's setup.
func (s *openvpnSession) Reconnect(int) error {
	s.factory.setup.NewBuilder()
	_, err := s.factory.setup.Establish()
	return err
}

// OverrideOpenvpnConnection makes the node build OpenVPN tunnels through the app's setup.
func (n *MobileNode) OverrideOpenvpnConnection(setup Openvpn3TunnelSetup) ReconnectableSession {
	n.openvpn.setup = setup
	return &openvpnSession{&n.openvpn}
}

// OverrideWireguardConnection makes the node build WireGuard tunnels through the app's setup.
func (n *MobileNode) OverrideWireguardConnection(setup WireguardTunnelSetup) {
	n.wireguard.setup = setup
}

// Shutdown stops the node; a second call does nothing.
func (n *MobileNode) Shutdown() error {
	n.stop.Do(func() { close(n.died) })
	return nil
}

// WaitUntilDies blocks until the node is shut down.
func (n *MobileNode) WaitUntilDies() error {
	<-n.died
	return nil
}

// WireguardTunnelSetup is the app's side of a WireGuard tunnel.
type WireguardTunnelSetup interface {
	NewTunnel()
	AddTunnelAddress(ip string, prefixLen int)
	AddRoute(route string, prefixLen int)
	AddDNS(ip string)
	SetBlocking(blocking bool)
	Establish() (int, error)
	SetMTU(mtu int)
	Protect(socket int) error
	SetSessionName(session string)
}

// Openvpn3TunnelSetup is the app's side of an OpenVPN tunnel.
type Openvpn3TunnelSetup interface {
	NewBuilder() bool
	SetRemoteAddress(ipAddress string, ipv6 bool) bool
	AddAddress(address string, prefixLength int, gateway string, ipv6 bool, net30 bool) bool
	SetRouteMetricDefault(metric int) bool
	RerouteGw(ipv4 bool, ipv6 bool, flags int) bool
	AddRoute(address string, prefixLength int, metric int, ipv6 bool) bool
	ExcludeRoute(address string, prefixLength int, metric int, ipv6 bool) bool
	AddDnsServer(address string, ipv6 bool) bool
	AddSearchDomain(domain string) bool
	SetMtu(mtu int) bool
	SetSessionName(name string) bool
	AddProxyBypass(bypassHost string) bool
	SetProxyAutoConfigUrl(url string) bool
	SetProxyHttp(host string, port int) bool
	SetProxyHttps(host string, port int) bool
	AddWinsServer(address string) bool
	SetBlockIpv6(ipv6Block bool) bool
	SetAdapterDomainSuffix(name string) bool
	Establish() (int, error)
	Persist() bool
	EstablishLite()
	Teardown(disconnect bool)
	SocketProtect(socket int) bool
	SetLayer(layer int) bool
}
