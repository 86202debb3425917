package kr.co.pritevia.bigcensa.elasticsearch.client;

import java.util.Collections;
import java.util.List;
import java.util.StringJoiner;

import kr.co.pritevia.bigcensa.elasticsearch.client.response.Hit;
import kr.co.pritevia.bigcensa.elasticsearch.client.response.SearchResponse;

import org.elasticsearch.client.RestClient;

/**
 * A short example against Elasticsearch on localhost:9200 (start the local node first, see the
 * README): it writes a small index, runs a few searches, prints what comes back and closes the
 * client.
 */
public final class Example {

	public static void main(String[] args) throws Exception {
		Rest rest = new Rest();
		RestClient client = rest.getRestClient();
		// Starts each run from an empty index; ignore_unavailable keeps the first run from failing
		// while the index is still absent.
		Util.performRequest(client, "DELETE", "/example", Collections.singletonMap("ignore_unavailable", "true"), "");

		// title, genre, a word to complete, how often it was used, and when the document was written
		String[][] docs = {
				{ "red apple", "fruit", "한국", "9", "2024-01-01T09:00:00Z" },
				{ "green apple", "fruit", "한글", "5", "2024-03-01T09:00:00Z" },
				{ "red car", "auto", "한라산", "1", "2024-02-01T09:00:00Z" } };
		for (int i = 0; i < docs.length; i++) {
			String[] doc = docs[i];
			// autoComplete matches the jamo of the typed text, so each word's jamo prefixes are stored
			String jamo = Util.disassemble(doc[2]);
			// Builds a JSON array literal: for a jamo string of length three it yields three
			// quoted prefixes, lengths one to three.
			StringJoiner prefixes = new StringJoiner("\",\"", "[\"", "\"]");
			for (int end = 1; end <= jamo.length(); end++) {
				prefixes.add(jamo.substring(0, end));
			}
			// Values go in unescaped, so they must hold no quotes or backslashes.
			String json = String.format("{\"title\":\"%s\",\"genre\":\"%s\",\"COMPLETION\":\"%s\",\"JASO\":%s,\"COUNT\":%s,\"LENGTH\":%d,\"@timestamp\":\"%s\"}",
					doc[0], doc[1], doc[2], prefixes, doc[3], doc[2].length(), doc[4]);
			// refresh makes each document searchable before the searches below run.
			Util.performRequest(client, "PUT", "/example/doc/" + (i + 1), Collections.singletonMap("refresh", "true"), json);
		}

		SearchResponse apples = rest.searchMatch("example", "doc", "title", List.of("apple"), null, null, 0, 10);
		System.out.println("match title 'apple': " + rest.countMatch("example", "doc", "title", List.of("apple")) + " documents");
		for (Hit hit : apples.getHits().getHits()) {
			System.out.println("  " + hit.getSource().get("title").getAsString());
		}
		// With dynamic mapping, genre is analysed text and genre.keyword keeps the whole value,
		// which a term query needs.
		SearchResponse cars = rest.searchTerm("example", "doc", "genre.keyword", "auto", null, 0, 10);
		System.out.println("term genre 'auto': " + cars.getHits().getHits().get(0).getSource().get("title").getAsString());
		System.out.println("autoComplete '한': " + rest.autoComplete("example", "doc", "한", "JASO"));
		System.out.println("newest @timestamp: " + rest.getRecentIndexTime("example", "doc"));

		rest.closeRestClient();
	}
}
