/*
 * Round-trips the server answer and its larger sub-messages through Wire adapters, comparing whole
 * messages and then reading individual leaves. Connection offers and available packages get their
 * own tests, so a failure points at one sub-tree. The error answer is built with nothing else set,
 * so its test shows that a message holding only error_response survives encode and decode.
 */
package galvarix.proto;

import static galvarix.proto.Fixtures.bytes;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.IOException;
import java.util.List;

import org.junit.jupiter.api.Test;

class ServerAnswerTest {
  @Test
  void answerWithRemoteConfigAndCommandRoundTrips() throws IOException {
    ServerToAgent answer = Fixtures.fullServerToAgent();
    byte[] bytes = ServerToAgent.ADAPTER.encode(answer);
    // encodedSize must equal the bytes actually written; otherwise length prefixes of nested
    // messages would not match their bodies.
    assertEquals(bytes.length, ServerToAgent.ADAPTER.encodedSize(answer));

    ServerToAgent decoded = ServerToAgent.ADAPTER.decode(bytes);
    assertEquals(answer, decoded);
    assertEquals(bytes("agent-1"), decoded.instance_uid);
    // remote_config.config is an AgentConfigMap whose config_map field holds file contents by
    // name; x: 2 differs from the x: 1 the agent reports.
    assertEquals(bytes("x: 2"), decoded.remote_config.config.config_map.get("a.yaml"));
    assertEquals(bytes("cfg-2"), decoded.remote_config.config_hash);
    // agent_identification carries a uid that differs from instance_uid, so a mix-up between the
    // two fields would fail here.
    assertEquals(bytes("agent-2"), decoded.agent_identification.new_instance_uid);
    assertEquals(ServerToAgentCommandType.ServerToAgentCommandType_Restart, decoded.command.type);
    assertEquals(List.of("io.example.a"), decoded.custom_capabilities.capabilities);
    assertEquals(new CustomMessage("io.example.a", "pong", bytes("reply")), decoded.custom_message);
    assertEquals(2, decoded.flags);
    assertEquals(0x7L, decoded.capabilities);
    // These two sub-trees are only compared whole here; the tests below check them field by field.
    assertEquals(answer.connection_settings, decoded.connection_settings);
    assertEquals(answer.packages_available, decoded.packages_available);
  }

  @Test
  void connectionSettingsOffersRoundTrip() throws IOException {
    ConnectionSettingsOffers offers = Fixtures.offers();
    ConnectionSettingsOffers decoded =
        ConnectionSettingsOffers.ADAPTER.decode(ConnectionSettingsOffers.ADAPTER.encode(offers));
    assertEquals(offers, decoded);
    assertEquals(bytes("offers-1"), decoded.hash);
    GalvaRixConnectionSettings galvarix = decoded.galvarix;
    assertEquals("wss://server/v1", galvarix.destination_endpoint);
    // Fixtures.headers stores "v-" plus the header name, so the value read back is
    // v-Authorization.
    assertEquals("v-Authorization", galvarix.headers.headers.get("Authorization"));
    assertEquals(new TLSCertificate(bytes("cert-g"), bytes("key-g")), galvarix.certificate);
    // heartbeat_interval_seconds is the only numeric field in the galvarix settings; 30 is the
    // value Fixtures.offers passes.
    assertEquals(30, galvarix.heartbeat_interval_seconds);
    assertEquals(new TLSConnectionSettings(bytes("ca-g"), false), galvarix.tls);
    assertEquals("v-Proxy-Authorization", galvarix.proxy.connect_headers.headers.get("Proxy-Authorization"));
    // Each telemetry call builds a new tree with equal values, so comparing against a second call
    // checks value equality after decode.
    assertEquals(Fixtures.telemetry("https://metrics"), decoded.own_metrics);
    assertEquals(Fixtures.telemetry("https://traces"), decoded.own_traces);
    assertEquals(Fixtures.telemetry("https://logs"), decoded.own_logs);
    // Only the telemetry settings pass true for this flag, so this shows a true boolean survives
    // decode.
    assertEquals(true, decoded.own_logs.tls.insecure_skip_verify);
    OtherConnectionSettings backup = decoded.other_connections.get("backup");
    assertEquals(Fixtures.other("https://backup"), backup);
    // other_settings is a plain string map, unlike headers, which wraps its map in a Headers
    // message.
    assertEquals("batch", backup.other_settings.get("mode"));
    assertEquals("v-Via", backup.proxy.connect_headers.headers.get("Via"));
    // Both entries of the other_connections map are checked, so a decode that kept only one key
    // would fail.
    assertEquals(Fixtures.other("https://audit"), decoded.other_connections.get("audit"));
  }

  @Test
  void packagesAvailableRoundTrip() throws IOException {
    PackagesAvailable packages = Fixtures.packagesAvailable();
    PackagesAvailable decoded = PackagesAvailable.ADAPTER.decode(PackagesAvailable.ADAPTER.encode(packages));
    assertEquals(packages, decoded);
    PackageAvailable agent = decoded.packages.get("agent");
    assertEquals("https://dl/agent-2.0", agent.file.download_url);
    assertEquals(bytes("sha"), agent.file.content_hash);
    assertEquals(bytes("sig"), agent.file.signature);
    assertEquals("v-Cookie", agent.file.headers.headers.get("Cookie"));
    PackageAvailable plugin = decoded.packages.get("plugin");
    // The plugin uses the Addon type and the agent uses TopLevel, so the two map values cannot be
    // confused.
    assertEquals(PackageType.PackageType_Addon, plugin.type);
    assertEquals("0.3", plugin.version);
    assertEquals(bytes("plug-h"), plugin.hash);
    // The plugin had no file set, and decode returns null for it rather than an empty
    // DownloadableFile.
    assertNull(plugin.file);
  }

  @Test
  void errorAnswerCarriesTypeMessageAndRetryInfo() throws IOException {
    // Only error_response is set; every other field stays at its default and writes no bytes.
    ServerToAgent answer = new ServerToAgent.Builder()
        .error_response(new ServerErrorResponse(
            ServerErrorResponseType.ServerErrorResponseType_Unavailable, "overloaded", new RetryInfo(90)))
        .build();
    ServerErrorResponse error = ServerToAgent.ADAPTER.decode(ServerToAgent.ADAPTER.encode(answer)).error_response;
    assertEquals(answer.error_response, error);
    assertEquals(ServerErrorResponseType.ServerErrorResponseType_Unavailable, error.type);
    assertEquals("overloaded", error.error_message);
    // retry_info sits one level below error_response; 90 differs from the 60 in the full fixture.
    assertEquals(90, error.retry_info.retry_after_seconds);
  }
}
