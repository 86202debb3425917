package kr.co.pritevia.bigcensa.elasticsearch.client;

import java.io.File;
import java.util.Arrays;

import org.elasticsearch.common.settings.Settings;
import org.elasticsearch.core.internal.io.IOUtils;
import org.elasticsearch.join.ParentJoinPlugin;
import org.elasticsearch.node.InternalSettingsPreparer;
import org.elasticsearch.node.Node;
import org.elasticsearch.transport.Netty4Plugin;

/**
 * Stand-in for an installed Elasticsearch 6.8 server: starts the real server code from Maven
 * Central as an in-process single node on localhost:9200 (HTTP), with a fresh home under
 * target/elasticsearch. Used by the tests and, through main, by the README's example.
 */
public final class LocalNode {

	private static Node node;

	/**
	 * Starts the node once per JVM; later calls return at once.
	 */
	public static synchronized void start() throws Exception {
		if (node != null) return;
		File home = new File("target/elasticsearch");
		// Wipes data of earlier runs, so each JVM starts with no indices.
		IOUtils.rm(home.toPath());
		Settings settings = Settings.builder()
				.put("path.home", home.getAbsolutePath())
				.put("cluster.name", "local")
				.put("network.host", "127.0.0.1")
				.put("http.port", 9200)
				.put("transport.type", "netty4")
				.put("http.type", "netty4")
				.put("discovery.type", "single-node")
				.build();
		// ParentJoinPlugin supplies the join field the qa tests map; Netty4Plugin provides the
		// netty4 HTTP and transport types set above.
		node = new Node(InternalSettingsPreparer.prepareEnvironment(settings, null),
				Arrays.asList(Netty4Plugin.class, ParentJoinPlugin.class), true) {
			// Left empty, so the node skips registering its derived name with the logger.
			@Override
			protected void registerDerivedNodeNameWithLogger(String nodeName) {
			}
		};
		node.start();
	}

	public static void main(String[] args) throws Exception {
		start();
		System.out.println("Elasticsearch is running on localhost:9200; stop it with Ctrl+C.");
		// The node's threads are daemons, so keep the JVM alive.
		Thread.currentThread().join();
	}
}
