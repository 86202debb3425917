/*
 * Starts the in-process node and fills four kinds of index that every assertion depends on: books
 * with keyword genres, a question/answer join index, two log indexes, and words carrying jamo
 * prefixes. Each document is written with refresh so it can be searched at once. All tests share
 * one Rest client and only read data, so they can run in any order. The helpers turn hits and
 * aggregation buckets into plain lists and maps for comparison.
 */
package kr.co.pritevia.bigcensa.elasticsearch.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import kr.co.pritevia.bigcensa.elasticsearch.client.request.Highlight;
import kr.co.pritevia.bigcensa.elasticsearch.client.request.Match;
import kr.co.pritevia.bigcensa.elasticsearch.client.request.MatchField;
import kr.co.pritevia.bigcensa.elasticsearch.client.request.Query;
import kr.co.pritevia.bigcensa.elasticsearch.client.request.RangeField;
import kr.co.pritevia.bigcensa.elasticsearch.client.request.SortOrder;
import kr.co.pritevia.bigcensa.elasticsearch.client.request.Term;
import kr.co.pritevia.bigcensa.elasticsearch.client.request.TermField;
import kr.co.pritevia.bigcensa.elasticsearch.client.request.Terms;
import kr.co.pritevia.bigcensa.elasticsearch.client.response.SearchResponse;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Every search and helper of Rest and Util, run against the local Elasticsearch node over HTTP on
 * localhost:9200, on documents written here.
 */
class RestTest {

	/**
	 * Shared by every test: created in setUp once the node is up, and closed once in tearDown.
	 */
	private static Rest rest;

	@BeforeAll
	static void setUp() throws Exception {
		// Must run first so the node is listening before any request; later calls in the same JVM
		// reuse the running node.
		LocalNode.start();
		rest = new Rest();
		// Genre is keyword, so term searches and the genres aggregation see whole values only.
		put("/books", "{\"mappings\":{\"doc\":{\"properties\":{\"title\":{\"type\":\"text\"},\"body\":{\"type\":\"text\"},"
				+ "\"genre\":{\"type\":\"keyword\"},\"pages\":{\"type\":\"integer\"},\"published\":{\"type\":\"date\",\"format\":\"yyyy-MM-dd\"}}}}}");
		// The page counts 120, 80, 300, 200 and 50 and the dates give the sort, paging and range
		// tests exactly one answer each.
		book(1, "red apple pie", "a sweet dessert", "food", 120, "2020-01-15");
		book(2, "green sweet apple", "sour fruit", "food", 80, "2021-06-01");
		book(3, "red sports car", "fast and loud", "auto", 300, "2019-03-10");
		book(4, "blue apple laptop", "runs on a battery", "tech", 200, "2022-11-30");
		book(5, "blue ocean", "deep sweet water", "nature", 50, "2018-07-04");

		// The join field makes question the parent relation and answer its child, which the
		// hasChild and hasParent tests rely on.
		put("/qa", "{\"mappings\":{\"doc\":{\"properties\":{\"text\":{\"type\":\"text\"},"
				+ "\"relation\":{\"type\":\"join\",\"relations\":{\"question\":\"answer\"}}}}}}");
		index("/qa/doc/q1", "{\"text\":\"how to bake bread\",\"relation\":\"question\"}");
		index("/qa/doc/q2", "{\"text\":\"how to fix a car\",\"relation\":\"question\"}");
		// Each answer is routed by its parent id so it lands on the parent's shard, as a join
		// field requires.
		index("/qa/doc/a1?routing=q1", "{\"text\":\"use yeast\",\"relation\":{\"name\":\"answer\",\"parent\":\"q1\"}}");
		index("/qa/doc/a2?routing=q2", "{\"text\":\"change the oil\",\"relation\":{\"name\":\"answer\",\"parent\":\"q2\"}}");
		index("/qa/doc/a3?routing=q2", "{\"text\":\"use a wrench\",\"relation\":{\"name\":\"answer\",\"parent\":\"q2\"}}");

		index("/logs-a/doc/1", "{\"@timestamp\":\"2023-01-01T00:00:00Z\"}");
		index("/logs-a/doc/2", "{\"@timestamp\":\"2023-03-01T00:00:00Z\"}");
		index("/logs-b/doc/1", "{\"@timestamp\":\"2023-05-01T12:00:00Z\"}");

		// The local node has no edge_ngram tokenizer (its analysis-common module is not on Maven
		// Central), so each word's jamo prefixes are written as they would be indexed.
		String[][] words = { { "한글", "5" }, { "한국어", "9" }, { "한국", "9" }, { "한라산", "1" }, { "사과", "7" } };
		// Each word becomes one document whose id is the word; for 한, which disassembles to ㅎㅏㄴ,
		// JASO holds ㅎ, ㅎㅏ and ㅎㅏㄴ.
		for (String[] word : words) {
			String jamo = Util.disassemble(word[0]);
			String prefixes = IntStream.rangeClosed(1, jamo.length()).mapToObj(end -> "\"" + jamo.substring(0, end) + "\"")
					.collect(Collectors.joining(","));
			// LENGTH counts chars, and each precomposed Hangul syllable is one char, so 한국어 gives
			// 3.
			index("/words/doc/" + word[0], "{\"COMPLETION\":\"" + word[0] + "\",\"JASO\":[" + prefixes
					+ "],\"COUNT\":" + word[1] + ",\"LENGTH\":" + word[0].length() + "}");
		}
	}

	@AfterAll
	static void tearDown() throws Exception {
		rest.closeRestClient();
	}

	private static void book(int id, String title, String body, String genre, int pages, String published) throws Exception {
		index("/books/doc/" + id, "{\"title\":\"" + title + "\",\"body\":\"" + body + "\",\"genre\":\"" + genre
				+ "\",\"pages\":" + pages + ",\"published\":\"" + published + "\"}");
	}

	private static void put(String endpoint, String json) throws Exception {
		Util.performRequest(rest.getRestClient(), "PUT", endpoint, json);
	}

	/**
	 * Writes a document and refreshes, so that it is searchable at once.
	 */
	private static void index(String endpoint, String json) throws Exception {
		// Joins refresh with & when the endpoint already has a query string, so
		// /qa/doc/a1?routing=q1 becomes /qa/doc/a1?routing=q1&refresh=true.
		put(endpoint + (endpoint.contains("?") ? "&" : "?") + "refresh=true", json);
	}

	/**
	 * Keeps the server's hit order; every hit must carry the named field.
	 */
	private static List<String> sources(SearchResponse sr, String field) {
		return sr.getHits().getHits().stream().map(hit -> hit.getSource().get(field).getAsString()).collect(Collectors.toList());
	}

	/**
	 * Used where ranking is not fixed, so the assertion does not depend on score order.
	 */
	private static List<String> sortedSources(SearchResponse sr, String field) {
		return sources(sr, field).stream().sorted().collect(Collectors.toList());
	}

	private static Query match(String field, String word) {
		return new Match(field, new MatchField(word));
	}

	/**
	 * Maps each bucket key of the named terms aggregation to its doc_count; the response must
	 * contain that aggregation.
	 */
	private static Map<String, Long> buckets(SearchResponse sr, String name) {
		Map<String, Long> buckets = new HashMap<>();
		sr.getAggregations().getAsJsonObject(name).getAsJsonArray("buckets").forEach(bucket -> {
			JsonObject object = bucket.getAsJsonObject();
			buckets.put(object.get("key").getAsString(), object.get("doc_count").getAsLong());
		});
		return buckets;
	}

	private static List<Map<String, SortOrder>> sortBy(String field, SortOrder order) {
		return Collections.singletonList(Collections.singletonMap(field, order));
	}

	@Test
	void clientLifeCycle() throws Exception {
		Rest own = new Rest();
		// A Rest made by the constructor already holds a client, so building another is rejected.
		assertThrows(IllegalArgumentException.class, () -> own.buildRestClient(new String[] { "localhost" }, new int[] { 9200 }));
		own.closeRestClient();
		// After closing, host and port arrays of different lengths are rejected, while matching
		// arrays then succeed.
		assertThrows(IllegalArgumentException.class, () -> own.buildRestClient(new String[] { "localhost", "127.0.0.1" }, new int[] { 9200 }));
		own.buildRestClient(new String[] { "localhost" }, new int[] { 9200 });
		assertEquals(5, own.countMatchAll("books", "doc"));
		own.closeRestClient();
		assertThrows(IllegalArgumentException.class, own::closeRestClient);
	}

	@Test
	void requestWithCallerJson() throws Exception {
		// The caller's JSON is sent unchanged; only the auto book matches.
		SearchResponse sr = rest.request("POST", "/books/doc/_search", "{\"query\":{\"term\":{\"genre\":\"auto\"}}}");
		assertEquals(1, sr.getHits().getTotal());
		assertEquals(List.of("red sports car"), sources(sr, "title"));
	}

	@Test
	void recentIndexTime() throws Exception {
		// The newer of logs-a's two timestamps wins.
		assertEquals("2023-03-01T00:00:00Z", rest.getRecentIndexTime("logs-a", "doc"));
		// An empty type array still searches both indexes, and logs-b holds the newest value.
		assertEquals("2023-05-01T12:00:00Z", rest.getRecentIndexTime(new String[] { "logs-a", "logs-b" }, new String[0]));
		assertThrows(IllegalArgumentException.class, () -> rest.getRecentIndexTime(new String[0], new String[] { "doc" }));
	}

	@Test
	void autoCompleteOrdersByCountThenLength() throws Exception {
		// 한국 and 한국어 both have COUNT 9, so the shorter comes first, then 한글 with 5 and 한라산 with 1;
		// 사과 never matches.
		assertEquals(List.of("한국", "한국어", "한글", "한라산"), rest.autoComplete("words", "doc", "한", "JASO"));
	}

	@Test
	void basicSearch() throws Exception {
		List<Query> must = List.of(match("title", "apple"));
		List<Query> not = List.of(new Term("genre", new TermField("tech")));
		Map<String, Terms> aggs = Collections.singletonMap("genres", new Terms("genre"));
		// Apple matches books 1, 2 and 4, and excluding tech leaves 2; sorted by pages, 80 then
		// 120, from 1 and size 1 keep red apple pie. The aggregation counts every match, not only
		// the page.
		SearchResponse sr = rest.searchBasic("books", "doc", must, null, not, new Highlight("title"), sortBy("pages", SortOrder.ASC), 1, 1, aggs);
		assertEquals(2, sr.getHits().getTotal());
		assertEquals(List.of("red apple pie"), sources(sr, "title"));
		assertEquals(List.of("red <em>apple</em> pie"), sr.getHits().getHits().get(0).getHighlight().get("title"));
		assertEquals(Map.of("food", 2L), buckets(sr, "genres"));

		assertEquals(3, rest.countBasic("books", "doc", must));
		List<Query> should = List.of(match("title", "red"), match("title", "blue"));
		// Red or blue titles are books 1, 3, 4 and 5; excluding auto leaves 3.
		assertEquals(3, rest.countBasic("books", "doc", null, should, List.of(new Term("genre", new TermField("auto")))));
	}

	@Test
	void formSearch() throws Exception {
		// Of the two red titles only the food book passes the genre form; without a form both
		// count.
		Terms form = new Terms("genre", List.of("food", "tech"));
		List<Query> matchList = List.of(match("title", "red"));
		SearchResponse sr = rest.searchForm("books", "doc", form, matchList, null, null, 0, 10, null);
		assertEquals(List.of("red apple pie"), sources(sr, "title"));
		assertEquals(1, rest.countForm("books", "doc", form, matchList));
		assertEquals(2, rest.countForm("books", "doc", null, matchList));
	}

	@Test
	void matchAllSearch() throws Exception {
		Map<String, Terms> aggs = Collections.singletonMap("genres", new Terms("genre"));
		// Pages 300 then 200 fill the two-hit page, while the buckets still cover all five books.
		SearchResponse sr = rest.searchMatchAll("books", "doc", sortBy("pages", SortOrder.DESC), 0, 2, aggs);
		assertEquals(List.of("red sports car", "blue apple laptop"), sources(sr, "title"));
		assertEquals(Map.of("food", 2L, "auto", 1L, "tech", 1L, "nature", 1L), buckets(sr, "genres"));
		assertEquals(5, rest.countMatchAll("books", "doc"));
	}

	@Test
	void matchSearchNeedsEveryWord() throws Exception {
		// Both words must occur in the title, whereas apple alone matches three titles.
		SearchResponse sr = rest.searchMatch("books", "doc", "title", List.of("red", "apple"), null, null, 0, 10);
		assertEquals(List.of("red apple pie"), sources(sr, "title"));
		assertEquals(3, rest.countMatch("books", "doc", "title", List.of("apple")));
	}

	@Test
	void multiMatchSearchesEveryField() throws Exception {
		SearchResponse sr = rest.searchMultiMatch("books", "doc", List.of("title", "body"), List.of("sweet"), null, null, 0, 10);
		assertEquals(List.of("blue ocean", "green sweet apple", "red apple pie"), sortedSources(sr, "title"));
		// Every word must appear, in any listed field: only book 2 has sweet in its title and
		// fruit in its body.
		assertEquals(1, rest.countMultiMatch("books", "doc", List.of("title", "body"), List.of("sweet", "fruit")));
	}

	@Test
	void termSearchIsExact() throws Exception {
		// Whole keyword values only, so the prefix foo finds nothing.
		SearchResponse sr = rest.searchTerm("books", "doc", "genre", "food", null, 0, 10);
		assertEquals(List.of("green sweet apple", "red apple pie"), sortedSources(sr, "title"));
		assertEquals(2, rest.countTerm("books", "doc", "genre", "food"));
		assertEquals(0, rest.countTerm("books", "doc", "genre", "foo"));
	}

	@Test
	void rangeSearch() throws Exception {
		// Both bounds are inclusive, so the 80- and 200-page books come back with the 120-page
		// one.
		SearchResponse sr = rest.searchRange("books", "doc", "pages", new RangeField("80", "200"), sortBy("pages", SortOrder.ASC), 0, 10);
		assertEquals(List.of("green sweet apple", "red apple pie", "blue apple laptop"), sources(sr, "title"));
		// The bounds are parsed in the given format, so 2020-01-15 and 2021-06-01 fall inside.
		assertEquals(2, rest.countRange("books", "doc", "published", new RangeField("01/01/2020", "31/12/2021", "dd/MM/yyyy")));
	}

	@Test
	void hasChildSearch() throws Exception {
		// Answers a1 and a3 contain use and belong to q1 and q2; only a2 mentions oil.
		SearchResponse sr = rest.searchHasChild("qa", "doc", "answer", match("text", "use"), null, 0, 10);
		assertEquals(List.of("how to bake bread", "how to fix a car"), sortedSources(sr, "text"));
		assertEquals(1, rest.countHasChild("qa", "doc", "answer", match("text", "oil")));
	}

	@Test
	void hasParentSearch() throws Exception {
		// Question q2 has two answers, both returned.
		SearchResponse sr = rest.searchHasParent("qa", "doc", "question", match("text", "car"), null, 0, 10);
		assertEquals(List.of("change the oil", "use a wrench"), sortedSources(sr, "text"));
		assertEquals(1, rest.countHasParent("qa", "doc", "question", match("text", "bread")));
	}

	@Test
	void utilCountAndDisassemble() throws Exception {
		assertEquals(5, Util.count(rest.getRestClient(), "books", "doc"));
		// Hangul syllables split into jamo while Latin letters and digits pass through unchanged.
		assertEquals("ㅎㅏㄴaㄱㅏ1", Util.disassemble("한a가1"));
	}

	@Test
	void emptyIndexAndTypeSearchEveryIndex() throws Exception {
		// Blank index and type widen the search to every index, yet only books has genres.
		assertEquals(2, rest.countTerm("", "", "genre", "food"));
		assertEquals(List.of("how to fix a car"), sources(rest.searchMatch("", null, "text", List.of("car"), null, null, 0, 10), "text"));
	}
}
