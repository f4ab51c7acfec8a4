/*
 * Round-trips agent reports through their generated Wire adapters. Each test encodes a fully
 * populated message from Fixtures, decodes the bytes, and checks equality of the whole message
 * first. It then checks individual leaves, so a field that equals() overlooked would still fail.
 * The full report also checks that encodedSize matches the number of bytes encode writes.
 */
package galvarix.proto;

import static galvarix.proto.Fixtures.bytes;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class AgentReportTest {
  @Test
  void agentReportWithEveryFieldRoundTrips() throws IOException {
    AgentToServer report = Fixtures.fullAgentToServer();
    byte[] bytes = AgentToServer.ADAPTER.encode(report);
    // encodedSize is computed separately from encode, so a mismatch means a size written as a
    // length prefix would disagree with the bytes written after it.
    assertEquals(bytes.length, AgentToServer.ADAPTER.encodedSize(report));

    AgentToServer decoded = AgentToServer.ADAPTER.decode(bytes);
    assertEquals(report, decoded);
    assertEquals(bytes("agent-1"), decoded.instance_uid);
    assertEquals(7, decoded.sequence_num);
    assertEquals(0x3fL, decoded.capabilities);
    assertEquals(1, decoded.flags);
    // Decode keeps list order, so indexes 0 to 3 follow the order Fixtures.description builds them
    // in: string, bool, int, double.
    List<KeyValue> attributes = decoded.agent_description.attributes;
    assertEquals("collector", attributes.get(0).value.string_value);
    assertEquals(true, attributes.get(1).value.bool_value);
    assertEquals(4242L, attributes.get(2).value.int_value);
    assertEquals(0.75, attributes.get(3).value.double_value);
    assertEquals(new ComponentHealth(true, "none"), decoded.health);
    // The name config_map appears twice: the EffectiveConfig field holds an AgentConfigMap, whose
    // own map field has the same name.
    assertEquals(bytes("x: 1"), decoded.effective_config.config_map.config_map.get("a.yaml"));
    assertEquals(RemoteConfigStatusEnum.RemoteConfigStatusEnum_Failed, decoded.remote_config_status.status);
    assertEquals("bad yaml", decoded.remote_config_status.error_message);
    assertEquals(bytes("cfg-1"), decoded.remote_config_status.last_remote_config_hash);
    // The fixture map comes from Map.of, whose iteration order is unspecified, so this comparison
    // relies on map equality and not on entry order.
    assertEquals(Fixtures.packageStatuses(), decoded.package_statuses);
    assertNotNull(decoded.agent_disconnect);
    assertEquals(bytes("-----CSR-----"),
        decoded.connection_settings_request.galvarix.certificate_request.csr);
    assertEquals(List.of("io.example.a", "io.example.b"), decoded.custom_capabilities.capabilities);
    assertEquals(new CustomMessage("io.example.a", "ping", bytes("payload")), decoded.custom_message);
    assertEquals(List.of("receiver", "exporter"), decoded.available_components.components);
    assertEquals(new ConnectionSettingsStatus(bytes("set-1"),
        ConnectionSettingsStatusEnum.ConnectionSettingsStatusEnum_Applied, "ok"),
        decoded.connection_settings_status);
  }

  @Test
  void packageStatusesReportInstalledFailedAndDownloading() throws IOException {
    PackageStatuses statuses = Fixtures.packageStatuses();
    // Only the PackageStatuses sub-message is encoded here, so a failure points at the map of
    // statuses rather than the whole report.
    Map<String, PackageStatus> decoded =
        PackageStatuses.ADAPTER.decode(PackageStatuses.ADAPTER.encode(statuses)).packages;
    assertEquals(statuses.packages, decoded);
    assertEquals(PackageStatusEnum.PackageStatusEnum_Installed, decoded.get("installed").status);
    PackageStatus failed = decoded.get("failed");
    assertEquals(PackageStatusEnum.PackageStatusEnum_InstallFailed, failed.status);
    assertEquals("disk full", failed.error_message);
    // The failed entry was installed at 1.0 with hash h2 while the server offers 2.0 with h3, so
    // these checks catch the installed and offered fields being swapped.
    assertEquals("2.0", failed.server_offered_version);
    assertEquals(bytes("h3"), failed.server_offered_hash);
    PackageStatus downloading = decoded.get("downloading");
    assertEquals(PackageStatusEnum.PackageStatusEnum_Downloading, downloading.status);
    // Only the downloading entry carries PackageDownloadDetails; the other two entries pass null
    // there.
    assertEquals(42.5, downloading.download_details.download_percent);
  }
}
