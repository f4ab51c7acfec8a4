/*
 * Runs both sides of one Agent/Server exchange in a single process, with byte arrays standing in
 * for the connection. The Agent builds a report, the generated ADAPTER encodes it, and the Server
 * decodes it and copies its instance_uid into the answer. The answer carries a named config file
 * plus connection settings. It is encoded, decoded again on the Agent side, and parts of it are
 * printed. Each decode yields a fresh message that equals the one encoded, which is why the
 * printed values match what was built.
 */
import galvarix.proto.AgentConfigMap;
import galvarix.proto.AgentDescription;
import galvarix.proto.AgentRemoteConfig;
import galvarix.proto.AgentToServer;
import galvarix.proto.AnyValue;
import galvarix.proto.ComponentHealth;
import galvarix.proto.ConnectionSettingsOffers;
import galvarix.proto.GalvaRixConnectionSettings;
import galvarix.proto.Headers;
import galvarix.proto.KeyValue;
import galvarix.proto.ServerToAgent;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okio.ByteString;

/**
 * Both ends of one exchange: the Agent sends its first report, the Server answers with a remote
 * config and a connection settings offer, and the Agent prints what it got.
 */
public class Exchange {
  public static void main(String[] args) throws IOException {
    // The uid is sent as raw bytes of the UTF-8 text and comes back unchanged in the Server's
    // answer.
    ByteString uid = ByteString.encodeUtf8("agent-0001");

    // Agent: its first report.
    AgentToServer report = new AgentToServer.Builder()
        .instance_uid(uid)
        .sequence_num(1)
        .agent_description(new AgentDescription(List.of(
            new KeyValue("service.name", new AnyValue.Builder().string_value("collector").build()))))
        .health(new ComponentHealth.Builder().healthy(true).build())
        .build();
    byte[] sent = AgentToServer.ADAPTER.encode(report);

    // Server: reads the report and answers the Agent it came from.
    AgentToServer received = AgentToServer.ADAPTER.decode(sent);
    System.out.println("Server got " + received);
    // The reply takes instance_uid from the decoded report, so the uid built above is the one the
    // Agent receives back.
    ServerToAgent answer = new ServerToAgent.Builder()
        .instance_uid(received.instance_uid)
        .remote_config(new AgentRemoteConfig(
            new AgentConfigMap(Map.of("collector.yaml", ByteString.encodeUtf8("receivers: [otlp]"))),
            ByteString.encodeUtf8("config-v1")))
        .connection_settings(new ConnectionSettingsOffers.Builder()
            .hash(ByteString.encodeUtf8("settings-v1"))
            .galvarix(new GalvaRixConnectionSettings.Builder()
                .destination_endpoint("wss://localhost:4320/v1/agent")
                .headers(new Headers(Map.of("Authorization", "Bearer token")))
                .heartbeat_interval_seconds(30)
                .build())
            .build())
        .build();
    byte[] reply = ServerToAgent.ADAPTER.encode(answer);

    // Agent: reads the answer.
    ServerToAgent got = ServerToAgent.ADAPTER.decode(reply);
    System.out.println("Agent got " + got);
    // Map.get gives null for a name that was never set, and the following utf8() call would then
    // throw; here "collector.yaml" is always present because it was put in above.
    System.out.println("config " + got.remote_config.config.config_map.get("collector.yaml").utf8());
    System.out.println("endpoint " + got.connection_settings.galvarix.destination_endpoint);
  }
}
