/*
 * Builds fully populated protocol messages for both directions, plus sub-trees that tests reuse
 * for narrower checks, and helpers that work on those trees. Each factory builds a new tree on
 * every call. Because messages compare by value, tests can check a decoded value against a second
 * call. Field values differ from one another (for example h2 and h3) so that a swapped field shows
 * up as a mismatch. rebuild visits every builder in a tree, raw writes hand-chosen fields with a
 * ProtoWriter, and encodeForward routes an adapter's output through raw.
 */
package galvarix.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import okio.Buffer;
import okio.ByteString;

/**
 * Messages with every field set, down to the leaves, and helpers that walk a message tree.
 */
final class Fixtures {
  private Fixtures() {
  }

  /**
   * UTF-8 bytes of the text; every bytes field in these fixtures is built this way.
   */
  static ByteString bytes(String text) {
    return ByteString.encodeUtf8(text);
  }

  static AnyValue string(String value) {
    return new AnyValue.Builder().string_value(value).build();
  }

  /**
   * Four attributes, one per AnyValue kind, in the order the tests index them: string, bool, int,
   * double.
   */
  static AgentDescription description() {
    return new AgentDescription(List.of(
        new KeyValue("service.name", string("collector")),
        new KeyValue("debug", new AnyValue.Builder().bool_value(true).build()),
        new KeyValue("pid", new AnyValue.Builder().int_value(4242L).build()),
        new KeyValue("load", new AnyValue.Builder().double_value(0.75).build())));
  }

  /**
   * Three packages keyed by their own names. One is installed at the offered version. One failed
   * to install with a newer version offered and an error message. One is downloading with no
   * installed version (an empty string and ByteString.EMPTY) and carries download details.
   */
  static PackageStatuses packageStatuses() {
    return new PackageStatuses(Map.of(
        "installed", new PackageStatus("installed", "1.0", bytes("h1"), "1.0", bytes("h1"),
            PackageStatusEnum.PackageStatusEnum_Installed, "", null),
        "failed", new PackageStatus("failed", "1.0", bytes("h2"), "2.0", bytes("h3"),
            PackageStatusEnum.PackageStatusEnum_InstallFailed, "disk full", null),
        "downloading", new PackageStatus("downloading", "", ByteString.EMPTY, "3.0", bytes("h4"),
            PackageStatusEnum.PackageStatusEnum_Downloading, "", new PackageDownloadDetails(42.5))));
  }

  /**
   * Sets every AgentToServer field. agent_disconnect is an empty message, so only its presence is
   * carried.
   */
  static AgentToServer fullAgentToServer() {
    return new AgentToServer.Builder()
        .instance_uid(bytes("agent-1"))
        .sequence_num(7)
        .agent_description(description())
        .capabilities(0x3fL)
        .health(new ComponentHealth(true, "none"))
        .effective_config(new EffectiveConfig(new AgentConfigMap(Map.of("a.yaml", bytes("x: 1")))))
        .remote_config_status(new RemoteConfigStatus(bytes("cfg-1"),
            RemoteConfigStatusEnum.RemoteConfigStatusEnum_Failed, "bad yaml"))
        .package_statuses(packageStatuses())
        .agent_disconnect(new AgentDisconnect())
        .flags(1)
        .connection_settings_request(new ConnectionSettingsRequest(
            new GalvaRixConnectionSettingsRequest(new CertificateRequest(bytes("-----CSR-----")))))
        .custom_capabilities(new CustomCapabilities(List.of("io.example.a", "io.example.b")))
        .custom_message(new CustomMessage("io.example.a", "ping", bytes("payload")))
        .available_components(new AvailableComponents(List.of("receiver", "exporter")))
        .connection_settings_status(new ConnectionSettingsStatus(bytes("set-1"),
            ConnectionSettingsStatusEnum.ConnectionSettingsStatusEnum_Applied, "ok"))
        .build();
  }

  /**
   * Two headers: the given name maps to "v-" plus that name, and X-Trace maps to "1". For example,
   * headers("Via") yields "v-Via", which tests read back.
   */
  static Headers headers(String name) {
    return new Headers(Map.of(name, "v-" + name, "X-Trace", "1"));
  }

  /**
   * The endpoint differs per call, so the three own_* settings built from this differ. The TLS
   * flag here is true, while galvarix and other settings pass false, so both boolean values get
   * round-tripped.
   */
  static TelemetryConnectionSettings telemetry(String endpoint) {
    return new TelemetryConnectionSettings(endpoint, headers("T"),
        new TLSCertificate(bytes("cert"), bytes("key")), new TLSConnectionSettings(bytes("ca"), true),
        new ProxyConnectionSettings("http://proxy:3128", headers("Proxy-Authorization")));
  }

  /**
   * Same shape as telemetry but adds an other_settings string map, and uses distinct certificate
   * and key bytes and a false TLS flag.
   */
  static OtherConnectionSettings other(String endpoint) {
    return new OtherConnectionSettings(endpoint, headers("O"),
        new TLSCertificate(bytes("cert-o"), bytes("key-o")), Map.of("mode", "batch"),
        new TLSConnectionSettings(bytes("ca-o"), false),
        new ProxyConnectionSettings("http://proxy:8080", headers("Via")));
  }

  /**
   * Combines the galvarix settings, three telemetry settings and two other connections, so every
   * connection-settings message type appears under one hash.
   */
  static ConnectionSettingsOffers offers() {
    return new ConnectionSettingsOffers.Builder()
        .hash(bytes("offers-1"))
        .galvarix(new GalvaRixConnectionSettings("wss://server/v1", headers("Authorization"),
            new TLSCertificate(bytes("cert-g"), bytes("key-g")), 30,
            new TLSConnectionSettings(bytes("ca-g"), false),
            new ProxyConnectionSettings("http://proxy:3128", headers("Proxy-Authorization"))))
        .own_metrics(telemetry("https://metrics"))
        .own_traces(telemetry("https://traces"))
        .own_logs(telemetry("https://logs"))
        .other_connections(Map.of("backup", other("https://backup"), "audit", other("https://audit")))
        .build();
  }

  /**
   * The plugin package has no downloadable file (null), which lets a test check that an unset
   * nested message decodes to null.
   */
  static PackagesAvailable packagesAvailable() {
    return new PackagesAvailable(Map.of(
        "agent", new PackageAvailable(PackageType.PackageType_TopLevel, "2.0",
            new DownloadableFile("https://dl/agent-2.0", bytes("sha"), bytes("sig"), headers("Cookie")),
            bytes("pkg-h")),
        "plugin", new PackageAvailable(PackageType.PackageType_Addon, "0.3", null, bytes("plug-h"))));
  }

  /**
   * Sets every ServerToAgent field, using distinct values from the agent report, such as agent-2
   * and cfg-2.
   */
  static ServerToAgent fullServerToAgent() {
    return new ServerToAgent.Builder()
        .instance_uid(bytes("agent-1"))
        .error_response(new ServerErrorResponse(ServerErrorResponseType.ServerErrorResponseType_Unavailable,
            "busy", new RetryInfo(60)))
        .remote_config(new AgentRemoteConfig(new AgentConfigMap(Map.of("a.yaml", bytes("x: 2"))),
            bytes("cfg-2")))
        .connection_settings(offers())
        .packages_available(packagesAvailable())
        .flags(2)
        .capabilities(0x7L)
        .agent_identification(new AgentIdentification(bytes("agent-2")))
        .command(new ServerToAgentCommand(ServerToAgentCommandType.ServerToAgentCommandType_Restart))
        .custom_capabilities(new CustomCapabilities(List.of("io.example.a")))
        .custom_message(new CustomMessage("io.example.a", "pong", bytes("reply")))
        .build();
  }

  /**
   * Rebuilds a message tree bottom-up through each message's own newBuilder() and build(), handing
   * every builder to edit before it is built.
   */
  @SuppressWarnings({"rawtypes", "unchecked"})
  static <M extends Message> M rebuild(M message, Consumer<Message.Builder> edit) {
    // newBuilder starts with the message's current values; getFields below returns only public
    // fields, which hold those values.
    Message.Builder builder = message.newBuilder();
    try {
      // Nested messages, list elements and map values are rebuilt recursively before this builder
      // is edited, so edit always sees children that were already edited. Strings, bytes, numbers
      // and enums are left as they are.
      for (Field field : builder.getClass().getFields()) {
        Object value = field.get(builder);
        if (value instanceof Message) {
          field.set(builder, rebuild((Message) value, edit));
        } else if (value instanceof List) {
          // Fresh mutable collections replace the builder's lists and maps. LinkedHashMap keeps
          // the original iteration order of the map copy.
          List copy = new ArrayList();
          for (Object e : (List) value) copy.add(e instanceof Message ? rebuild((Message) e, edit) : e);
          field.set(builder, copy);
        } else if (value instanceof Map) {
          Map copy = new LinkedHashMap();
          ((Map<Object, Object>) value).forEach((k, e) ->
              copy.put(k, e instanceof Message ? rebuild((Message) e, edit) : e));
          field.set(builder, copy);
        }
      }
    } catch (IllegalAccessException e) {
      // The fields are public, so this only turns a reflective failure into a failing test.
      throw new AssertionError(e);
    }
    // edit runs on every builder in the tree, parents after their children;
    // WireRulesTest.instances relies on this to collect every nested message.
    edit.accept(builder);
    // The cast holds because a message's newBuilder returns the builder for that same class.
    return (M) builder.build();
  }

  /**
   * Encodes through the forward ProtoWriter, which sizes nested messages with encodedSize; the
   * adapter's own encode uses the reverse writer.
   */
  static <M> ByteString encodeForward(ProtoAdapter<M> adapter, M message) throws IOException {
    return raw(writer -> adapter.encode(writer, message));
  }

  /**
   * Writes raw fields, for bytes that this build's classes cannot produce.
   */
  interface Fields {
    void write(ProtoWriter writer) throws IOException;
  }

  /**
   * Fields land in the buffer in the order write emits them, with no sorting or merging by tag, so
   * tests control the exact byte layout.
   */
  static ByteString raw(Fields fields) throws IOException {
    Buffer buffer = new Buffer();
    fields.write(new ProtoWriter(buffer));
    return buffer.readByteString();
  }
}
