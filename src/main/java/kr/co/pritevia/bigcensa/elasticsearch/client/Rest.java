/*
 * Wraps an Elasticsearch low-level RestClient with typed search helpers. Each searchX method turns
 * its arguments into a request object from the query package, serializes it to JSON with Gson,
 * POSTs it to an optional /index/type/_search/ path and maps the reply to a SearchResponse. Each
 * matching countX method runs the same search with no sort, highlight or aggregations, and with
 * from and size of zero, then returns only the hit total. One shared RestClient is built from host
 * and port arrays or handed in, and closeRestClient must run before buildRestClient can succeed
 * again on the same instance. Narrower overloads fill the absent arguments with null and delegate
 * to the widest one.
 */
package kr.co.pritevia.bigcensa.elasticsearch.client;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import kr.co.pritevia.bigcensa.elasticsearch.client.request.Highlight;
import kr.co.pritevia.bigcensa.elasticsearch.client.request.Query;
import kr.co.pritevia.bigcensa.elasticsearch.client.request.RangeField;
import kr.co.pritevia.bigcensa.elasticsearch.client.request.SortOrder;
import kr.co.pritevia.bigcensa.elasticsearch.client.request.Terms;
import kr.co.pritevia.bigcensa.elasticsearch.client.request.query.AutoCompleteQuery;
import kr.co.pritevia.bigcensa.elasticsearch.client.request.query.BasicQuery;
import kr.co.pritevia.bigcensa.elasticsearch.client.request.query.FormQuery;
import kr.co.pritevia.bigcensa.elasticsearch.client.request.query.HasChildQuery;
import kr.co.pritevia.bigcensa.elasticsearch.client.request.query.HasParentQuery;
import kr.co.pritevia.bigcensa.elasticsearch.client.request.query.MatchAllQuery;
import kr.co.pritevia.bigcensa.elasticsearch.client.request.query.MatchQuery;
import kr.co.pritevia.bigcensa.elasticsearch.client.request.query.MultiMatchQuery;
import kr.co.pritevia.bigcensa.elasticsearch.client.request.query.RangeQuery;
import kr.co.pritevia.bigcensa.elasticsearch.client.request.query.RecentIndexTimeQuery;
import kr.co.pritevia.bigcensa.elasticsearch.client.request.query.TermQuery;
import kr.co.pritevia.bigcensa.elasticsearch.client.response.Hit;
import kr.co.pritevia.bigcensa.elasticsearch.client.response.SearchResponse;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.SneakyThrows;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.entity.ContentType;
import org.apache.http.nio.entity.NStringEntity;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.elasticsearch.client.Response;
import org.elasticsearch.client.RestClient;

/**
 * Lombok generates a getter and setter for every instance field, including logger and the client.
 * Equality and hash code cover logger, httpHosts and restClient; the static constants take no
 * part.
 */
@Getter
@Setter
@EqualsAndHashCode(callSuper = false)
public class Rest {
	/**
	 * An instance field rather than a static one, so it is among the fields Lombok exposes and
	 * compares.
	 */
	private Logger logger = Logger.getLogger(Rest.class);
	
	/**
	 * Product name that toString puts before the version read from the packaged Maven metadata.
	 */
	private final static String NAME = "BigCen SA";
	private final static String DEFAULT_HTTP_HOST = "localhost";
	/**
	 * 9200 is the usual Elasticsearch HTTP port; together with DEFAULT_HTTP_HOST it gives the
	 * no-argument constructor a single local node.
	 */
	private final static int DEFAULT_HTTP_PORT = 9200;
	
	private HttpHost[] httpHosts; 
	/**
	 * Shared by every request method. It is null after closeRestClient, and any search then
	 * dereferences null and throws NullPointerException until a client is built again.
	 */
	private RestClient restClient;
	
	public Rest() {
		buildRestClient(new String[] { DEFAULT_HTTP_HOST }, new int[] { DEFAULT_HTTP_PORT });
	}
	
	/**
	 * Adopts a client built elsewhere; closeRestClient will close it just like one built here.
	 */
	public Rest(RestClient restClient) {
		this.restClient = restClient;
	}
	
	public Rest(String host, int port) {
		buildRestClient(new String[] { host }, new int[] { port });
	}
	
	/**
	 * Hosts and ports are paired by position, so both arrays must have the same length.
	 */
	public Rest(String[] hosts, int[] ports) {
		buildRestClient(hosts, ports);
	}
	
	/**
	 * Builds one client over all the given nodes, pairing hosts[i] with ports[i]; for example
	 * hosts {"a","b"} and ports {9200,9201} yield the nodes a:9200 and b:9201.
	 */
	public void buildRestClient(String[] hosts, int[] ports) {
		// Refuses to replace a live client with an IllegalArgumentException, so a second build
		// needs closeRestClient first.
		Preconditions.checkArgument(restClient == null, "restClient not null.");
		Preconditions.checkArgument(hosts.length == ports.length, "The number of input parameters must be the same.");
		List<HttpHost> hostList = Lists.newArrayList();
		for (int i=0;i<hosts.length;i++) {
			hostList.add(new HttpHost(hosts[i], ports[i]));
		}
		
		// The list is turned into an array because the builder takes HttpHost varargs.
		restClient = RestClient.builder(hostList.stream().toArray(HttpHost[]::new)).build();
	}
	
	/**
	 * Throws IllegalArgumentException when no client is open, so calling close twice fails on the
	 * second call.
	 */
	public void closeRestClient() throws IOException {
		Preconditions.checkArgument(restClient != null, "restClient null.");
		restClient.close();
		// Clearing the field is what lets buildRestClient pass its null check again.
		restClient = null;
	}
	
	/**
	 * Produces the JSON request body, pretty-printed and with HTML escaping off, so characters
	 * such as <, > and & in query text are written literally rather than as unicode escapes. A new
	 * Gson is created on every call.
	 */
	public String serialization(Object obj) {
		Gson gson = new GsonBuilder().disableHtmlEscaping().setPrettyPrinting().create();
		return gson.toJson(obj);
	}
	
	private <T> Object deserialization(String json, Class<T> classOfT) {
		Gson gson = new Gson();
		return gson.fromJson(json, classOfT);
	}
	
	/**
	 * Entry point of the request chain used by every typed search. It adds pretty=true as the only
	 * query-string parameter, and the object then passes through JSON serialization, an
	 * application/json entity and finally the client.
	 */
	private Response performRequest(String method, String endpoint, Object obj) throws Exception {
		Map<String, String> params = Collections.singletonMap("pretty", "true");
		return performRequest(method, endpoint, params, obj);
	}
	
	/**
	 * Uses this class's own serialization, so the body is the pretty-printed, unescaped form.
	 */
	private Response performRequest(String method, String endpoint, Map<String, String> params, Object obj) throws Exception {
		String json = serialization(obj);
		return performRequest(method, endpoint, params, json);
	}
	
	/**
	 * Wraps the JSON string in an entity whose content type is application/json.
	 */
	private Response performRequest(String method, String endpoint, Map<String, String> params, String json) throws Exception {
		HttpEntity entity = new NStringEntity(json, ContentType.APPLICATION_JSON);
		return performRequest(method, endpoint, params, entity);
	}
	
	/**
	 * Last step of the chain. Nothing here catches, so any exception from the client reaches the
	 * caller of the public method unchanged.
	 */
	private Response performRequest(String method, String endpoint, Map<String, String> params, HttpEntity entity) throws Exception {
		return restClient.performRequest(method, endpoint, params, entity);
	}
	
	/**
	 * Sends a caller-built JSON body as it is, and unlike the typed searches adds no query-string
	 * parameters. The endpoint must already hold the full path, and the reply is parsed as a
	 * SearchResponse whatever the endpoint.
	 */
	public SearchResponse request(String method, String endpoint, String json) throws IOException {
		Map<String, String> params = Collections.emptyMap();
		HttpEntity entity = new NStringEntity(json, ContentType.APPLICATION_JSON);
		Response response = restClient.performRequest(method, endpoint, params, entity);
		SearchResponse sr = (SearchResponse) Util.deserialization(response, SearchResponse.class);
		return sr;
	}
	
	/**
	 * Wraps both names in one-element arrays, so this form always puts an index segment and a type
	 * segment in the path.
	 */
	public String getRecentIndexTime(String index, String type) throws Exception {
		return getRecentIndexTime(new String[] { index }, new String[] { type });
	}
	
	public String getRecentIndexTime(String[] indices, String[] types) throws Exception {
		// The three allowed cases reduce to one rule: types may be given only when indices are
		// given too. Empty indices with non-empty types fail with IllegalArgumentException.
		Preconditions.checkArgument(
				(indices.length > 0 && types.length == 0) ||  
				(indices.length > 0 && types.length > 0) ||
				(indices.length == 0 && types.length == 0), 
				"Check the parameters."
				);
		
		String method = "POST";
		StringBuffer endpoint = new StringBuffer();
		// Several names are joined with commas into one path segment. Indices {"a","b"} with no
		// types give "/a,b/_search/", and both arrays empty give "/_search/".
		if (indices.length > 0) {
			endpoint.append("/");
			endpoint.append(String.join(",", indices));
		}
		if (types.length > 0) {
			endpoint.append("/");
			endpoint.append(String.join(",", types));
		}
		endpoint.append("/_search/");
		
		RecentIndexTimeQuery recentIndexTime = new RecentIndexTimeQuery();
		// The body comes entirely from RecentIndexTimeQuery, so that class decides which document
		// comes first.
		Response response = performRequest(method, endpoint.toString(), recentIndexTime);
		SearchResponse sr = (SearchResponse) Util.deserialization(response, SearchResponse.class);
		// Reads @timestamp from the first hit's source only. With no hits, List.get(0) throws
		// IndexOutOfBoundsException, which reaches the caller.
		String timestamp = sr.getHits().getHits().get(0).getSource().get("@timestamp").getAsString();
		return timestamp;
	}
	
	/**
	 * Returns the total reported in the hits section, not the number of hits returned, which is
	 * why the count methods can ask for a size of zero.
	 */
	private long extractHits(SearchResponse sr) {
		return sr.getHits().getTotal();
	}
	
	/**
	 * Collects the COMPLETION source field of each returned hit, in the order the server returned
	 * them.
	 */
	private List<String> extractAutoComplete(SearchResponse sr) {
		List<String> list = Lists.newArrayList();
		for (Hit hit : sr.getHits().getHits()) {
			String completion = hit.getSource().get("COMPLETION").getAsString();
			list.add(completion);
		}
		return list;
	}
	
	/**
	 * Returns the COMPLETION values of the hits for text on field. A null or empty index or type
	 * is left out of the path, so both missing give "/_search/".
	 */
	public List<String> autoComplete(String index, String type, String text, String field) throws Exception {
		String method = "POST";
		StringBuffer endpoint = new StringBuffer();
		if (!Strings.isNullOrEmpty(index)) {
			endpoint.append("/");
			endpoint.append(index);
		}
		if (!Strings.isNullOrEmpty(type)) {
			endpoint.append("/");
			endpoint.append(type);
		}
		endpoint.append("/_search/");
		
		// The order of the list sets precedence: higher COUNT first, and among equal counts the
		// shorter LENGTH first. Each criterion gets its own single-entry map, so the list keeps
		// that order.
		List<Map<String, SortOrder>> sortList = new ArrayList<>();
		sortList.add(new HashMap<String, SortOrder>() {{ put("COUNT", SortOrder.DESC); }});
		sortList.add(new HashMap<String, SortOrder>() {{ put("LENGTH", SortOrder.ASC); }});
		
		AutoCompleteQuery query = new AutoCompleteQuery(text, field, sortList);
		
		// The query is serialized a second time just for this message, and the string is built
		// before the call even when DEBUG is off.
		logger.log(Level.DEBUG, Util.serialization(query));
		
		Response response = performRequest(method, endpoint.toString(), query);
		SearchResponse sr = (SearchResponse) Util.deserialization(response, SearchResponse.class);
		
		return extractAutoComplete(sr);
	}
	
	/**
	 * Counts matches of the must clauses only, passing null for the should and not lists.
	 */
	public long countBasic(String index, String type, List<Query> mustList) throws Exception { 
		SearchResponse sr = searchBasic(index, type, mustList, null, null, 0, 0);
		return extractHits(sr);
	}
	
	/**
	 * Must-only search without aggregations, delegating with a null aggsMap.
	 */
	public SearchResponse searchBasic(String index, String type, List<Query> mustList, Highlight highlight, List<Map<String, SortOrder>> sortList, long from, long size) throws Exception {
		return searchBasic(index, type, mustList, highlight, sortList, from, size, null);
	}
	
	public SearchResponse searchBasic(String index, String type, List<Query> mustList, Highlight highlight, List<Map<String, SortOrder>> sortList, long from, long size, Map<String, Terms> aggsMap) throws Exception { 
		// Fills the should and not lists with null to reach the widest overload.
		return searchBasic(index, type, mustList, null, null, highlight, sortList, from, size, aggsMap);
	}
	
	/**
	 * Hit total for the full boolean combination, with no highlight or sort and with from and size
	 * of zero.
	 */
	public long countBasic(String index, String type, List<Query> mustList, List<Query> shouldList, List<Query> notList) throws Exception { 
		SearchResponse sr = searchBasic(index, type, mustList, shouldList, notList, null, null, 0, 0);
		return extractHits(sr);
	}
	
	/**
	 * Same as the widest overload without aggregations.
	 */
	public SearchResponse searchBasic(String index, String type, List<Query> mustList, List<Query> shouldList, List<Query> notList, Highlight highlight, List<Map<String, SortOrder>> sortList, long from, long size) throws Exception {
		return searchBasic(index, type, mustList, shouldList, notList, highlight, sortList, from, size, null);
	}
	
	/**
	 * Widest form of the boolean search, which every searchBasic and countBasic call ends in.
	 */
	public SearchResponse searchBasic(String index, String type, List<Query> mustList, List<Query> shouldList, List<Query> notList, Highlight highlight, List<Map<String, SortOrder>> sortList, long from, long size, Map<String, Terms> aggsMap) throws Exception {
		String method = "POST";
		StringBuffer endpoint = new StringBuffer();
		// The path gains /index and /type only when they are non-empty, so index "logs" with type
		// null gives "/logs/_search/".
		if (!Strings.isNullOrEmpty(index)) {
			endpoint.append("/");
			endpoint.append(index);
		}
		if (!Strings.isNullOrEmpty(type)) {
			endpoint.append("/");
			endpoint.append(type);
		}
		endpoint.append("/_search/");
		
		// BasicQuery receives every list, the paging pair from and size, and the aggregations; how
		// it renders null lists is up to that class.
		BasicQuery basic = new BasicQuery(mustList, shouldList, notList, highlight, sortList, from, size, aggsMap);
		logger.debug(Util.serialization(basic));
		
		// Goes through the three-argument performRequest, so the request carries pretty=true.
		Response response = performRequest(method, endpoint.toString(), basic);
		SearchResponse sr = (SearchResponse) Util.deserialization(response, SearchResponse.class);
		
		return sr;
	}
	
	/**
	 * Hit total of a form search built from terms and matchList alone, with no highlight, sort or
	 * aggregations and with from and size of zero.
	 */
	public long countForm(String index, String type, Terms terms, List<Query> matchList) throws Exception { 
		SearchResponse sr = searchForm(index, type, terms, matchList, null, null, 0, 0, null);
		return extractHits(sr);
	}
	
	/**
	 * Uses the same optional /index/type/_search/ path as the other searches and sends a FormQuery
	 * built from terms, matchList and the display options.
	 */
	public SearchResponse searchForm(String index, String type, Terms terms, List<Query> matchList, Highlight highlight, List<Map<String, SortOrder>> sortList, long from, long size, Map<String, Terms> aggsMap) throws Exception {
		String method = "POST";
		StringBuffer endpoint = new StringBuffer();
		if (!Strings.isNullOrEmpty(index)) {
			endpoint.append("/");
			endpoint.append(index);
		}
		if (!Strings.isNullOrEmpty(type)) {
			endpoint.append("/");
			endpoint.append(type);
		}
		endpoint.append("/_search/");
		
		FormQuery form = new FormQuery(terms, matchList, highlight, sortList, from, size, aggsMap);
		logger.log(Level.DEBUG, Util.serialization(form));
		
		Response response = performRequest(method, endpoint.toString(), form);
		SearchResponse sr = (SearchResponse) Util.deserialization(response, SearchResponse.class);
		
		return sr;
	}
	
	/**
	 * Counts through searchMatchAll with no sort; when index and type are both empty, the path is
	 * "/_search/".
	 */
	public long countMatchAll(String index, String type) throws Exception { 
		SearchResponse sr = searchMatchAll(index, type, null, 0, 0);
		return extractHits(sr);
	}
	
	/**
	 * Delegates with a null aggsMap.
	 */
	public SearchResponse searchMatchAll(String index, String type, List<Map<String, SortOrder>> sortList, long from, long size) throws Exception {
		return searchMatchAll(index, type, sortList, from, size, null);
	}
	
	/**
	 * The aggregations are handed to the query, as in every other search.
	 */
	public SearchResponse searchMatchAll(String index, String type, List<Map<String, SortOrder>> sortList, long from, long size, Map<String, Terms> aggsMap) throws Exception {
		// Takes no highlight argument, unlike searchBasic and searchMatch.
		String method = "POST";
		StringBuffer endpoint = new StringBuffer();
		if (!Strings.isNullOrEmpty(index)) {
			endpoint.append("/");
			endpoint.append(index);
		}
		if (!Strings.isNullOrEmpty(type)) {
			endpoint.append("/");
			endpoint.append(type);
		}
		endpoint.append("/_search/");
		
		MatchAllQuery matchAll = new MatchAllQuery(sortList, from, size, aggsMap);
		logger.debug(Util.serialization(matchAll));
		
		Response response = performRequest(method, endpoint.toString(), matchAll);
		SearchResponse sr = (SearchResponse) Util.deserialization(response, SearchResponse.class); 
		
		return sr;
	}
	
	/**
	 * Hit total of a match query on one field over the word list.
	 */
	public long countMatch(String index, String type, String field, List<String> wordList) throws Exception { 
		SearchResponse sr = searchMatch(index, type, field, wordList, null, null, 0, 0);
		return extractHits(sr);
	}
	
	/**
	 * Delegates with a null aggsMap.
	 */
	public SearchResponse searchMatch(String index, String type, String field, List<String> wordList, Highlight highlight, List<Map<String, SortOrder>> sortList, long from, long size) throws Exception { 
		return searchMatch(index, type, field, wordList, highlight, sortList, from, size, null);
	}
	
	/**
	 * Sends a MatchQuery built from one field and a list of words, using the same path rule as
	 * searchBasic.
	 */
	public SearchResponse searchMatch(String index, String type, String field, List<String> wordList, Highlight highlight, List<Map<String, SortOrder>> sortList, long from, long size, Map<String, Terms> aggsMap) throws Exception {
		String method = "POST";
		StringBuffer endpoint = new StringBuffer();
		if (!Strings.isNullOrEmpty(index)) {
			endpoint.append("/");
			endpoint.append(index);
		}
		if (!Strings.isNullOrEmpty(type)) {
			endpoint.append("/");
			endpoint.append(type);
		}
		endpoint.append("/_search/");
		
		MatchQuery match = new MatchQuery(field, wordList, highlight, sortList, from, size, aggsMap);
		logger.debug(Util.serialization(match));
		
		Response response = performRequest(method, endpoint.toString(), match);
		SearchResponse sr = (SearchResponse) Util.deserialization(response, SearchResponse.class); 
		
		return sr;
	}
	
	/**
	 * Hit total of a multi-field match; note the separate 0 , 0 arguments are from and size.
	 */
	public long countMultiMatch(String index, String type, List<String> fieldList, List<String> wordList) throws Exception { 
		SearchResponse sr = searchMultiMatch(index, type, fieldList, wordList, null, null, 0 , 0);
		return extractHits(sr);
	}
	
	public SearchResponse searchMultiMatch(String index, String type, List<String> fieldList, List<String> wordList, Highlight highlight, List<Map<String, SortOrder>> sortList, long from, long size) throws Exception { 
		return searchMultiMatch(index, type, fieldList, wordList, highlight, sortList, from , size, null);
	}
	
	/**
	 * MultiMatchQuery takes a list of fields instead of the single field that MatchQuery takes.
	 */
	public SearchResponse searchMultiMatch(String index, String type, List<String> fieldList, List<String> wordList, Highlight highlight, List<Map<String, SortOrder>> sortList, long from, long size, Map<String, Terms> aggsMap) throws Exception {
		String method = "POST";
		StringBuffer endpoint = new StringBuffer();
		if (!Strings.isNullOrEmpty(index)) {
			endpoint.append("/");
			endpoint.append(index);
		}
		if (!Strings.isNullOrEmpty(type)) {
			endpoint.append("/");
			endpoint.append(type);
		}
		endpoint.append("/_search/");
		
		MultiMatchQuery multiMatch = new MultiMatchQuery(fieldList, wordList, highlight, sortList, from, size, aggsMap);
		logger.debug(Util.serialization(multiMatch));
		
		Response response = performRequest(method, endpoint.toString(), multiMatch);
		SearchResponse sr = (SearchResponse) Util.deserialization(response, SearchResponse.class); 
		
		return sr;
	}
	
	/**
	 * Hit total for one field and word pair through searchTerm, with no sort.
	 */
	public long countTerm(String index, String type, String field, String word) throws Exception { 
		SearchResponse sr = searchTerm(index, type, field, word, null, 0, 0);
		return extractHits(sr);
	}
	
	public SearchResponse searchTerm(String index, String type, String field, String word, List<Map<String, SortOrder>> sortList, long from, long size) throws Exception { 
		return searchTerm(index, type, field, word, sortList, from, size, null);
	}
	
	/**
	 * Takes a single word rather than a list and, unlike the match searches, accepts no highlight.
	 */
	public SearchResponse searchTerm(String index, String type, String field, String word, List<Map<String, SortOrder>> sortList, long from, long size, Map<String, Terms> aggsMap) throws Exception {
		String method = "POST";
		StringBuffer endpoint = new StringBuffer();
		if (!Strings.isNullOrEmpty(index)) {
			endpoint.append("/");
			endpoint.append(index);
		}
		if (!Strings.isNullOrEmpty(type)) {
			endpoint.append("/");
			endpoint.append(type);
		}
		endpoint.append("/_search/");
		
		TermQuery term = new TermQuery(field, word, sortList, from, size, aggsMap);
		logger.debug(Util.serialization(term));
		
		Response response = performRequest(method, endpoint.toString(), term);
		SearchResponse sr = (SearchResponse) Util.deserialization(response, SearchResponse.class); 
		
		return sr;
	}
	
	/**
	 * Hit total of a range query on field, with no sort and with from and size of zero.
	 */
	public long countRange(String index, String type, String field, RangeField rangeField) throws Exception { 
		SearchResponse sr = searchRange(index, type, field, rangeField, null, 0, 0);
		return extractHits(sr);
	}
	
	public SearchResponse searchRange(String index, String type, String field, RangeField rangeField, List<Map<String, SortOrder>> sortList, long from, long size) throws Exception {
		return searchRange(index, type, field, rangeField, sortList, from, size, null);
	}
	
	/**
	 * RangeQuery pairs field with the bounds held in rangeField; the path rule is the shared one.
	 */
	public SearchResponse searchRange(String index, String type, String field, RangeField rangeField, List<Map<String, SortOrder>> sortList, long from, long size, Map<String, Terms> aggsMap) throws Exception {
		String method = "POST";
		StringBuffer endpoint = new StringBuffer();
		if (!Strings.isNullOrEmpty(index)) {
			endpoint.append("/");
			endpoint.append(index);
		}
		if (!Strings.isNullOrEmpty(type)) {
			endpoint.append("/");
			endpoint.append(type);
		}
		endpoint.append("/_search/");
		
		RangeQuery range = new RangeQuery(field, rangeField, sortList, from, size, aggsMap);
		logger.debug(Util.serialization(range));
		
		Response response = performRequest(method, endpoint.toString(), range);
		SearchResponse sr = (SearchResponse) Util.deserialization(response, SearchResponse.class); 
		
		return sr;
	}
	
	/**
	 * Hit total for the HasChildQuery built from childType and the inner query.
	 */
	public long countHasChild(String index, String type, String childType, Query query) throws Exception { 
		SearchResponse sr = searchHasChild(index, type, childType, query, null, 0, 0);
		return extractHits(sr);
	}
	
	public SearchResponse searchHasChild(String index, String type, String childType, Query query, List<Map<String, SortOrder>> sortList, long from, long size) throws Exception { 
		return searchHasChild(index, type, childType, query, sortList, from, size, null);
	}
	
	/**
	 * The inner query is passed whole to HasChildQuery; the path names the index and type
	 * searched, not childType.
	 */
	public SearchResponse searchHasChild(String index, String type, String childType, Query query, List<Map<String, SortOrder>> sortList, long from, long size, Map<String, Terms> aggsMap) throws Exception {
		String method = "POST";
		StringBuffer endpoint = new StringBuffer();
		if (!Strings.isNullOrEmpty(index)) {
			endpoint.append("/");
			endpoint.append(index);
		}
		if (!Strings.isNullOrEmpty(type)) {
			endpoint.append("/");
			endpoint.append(type);
		}
		endpoint.append("/_search/");
		
		HasChildQuery hasChild = new HasChildQuery(childType, query, sortList, from, size, aggsMap);
		logger.debug(Util.serialization(hasChild));
		
		Response response = performRequest(method, endpoint.toString(), hasChild);
		SearchResponse sr = (SearchResponse) Util.deserialization(response, SearchResponse.class); 
		
		return sr;
	}
	
	/**
	 * Hit total for the HasParentQuery built from parentType and the inner query.
	 */
	public long countHasParent(String index, String type, String parentType, Query query) throws Exception { 
		SearchResponse sr = searchHasParent(index, type, parentType, query, null, 0, 0);
		return extractHits(sr);
	}
	
	public SearchResponse searchHasParent(String index, String type, String parentType, Query query, List<Map<String, SortOrder>> sortList, long from, long size) throws Exception {
		return searchHasParent(index, type, parentType, query, sortList, from, size, null);
	}
	
	/**
	 * Mirrors searchHasChild with parentType in place of childType.
	 */
	public SearchResponse searchHasParent(String index, String type, String parentType, Query query, List<Map<String, SortOrder>> sortList, long from, long size, Map<String, Terms> aggsMap) throws Exception {
		String method = "POST";
		StringBuffer endpoint = new StringBuffer();
		if (!Strings.isNullOrEmpty(index)) {
			endpoint.append("/");
			endpoint.append(index);
		}
		if (!Strings.isNullOrEmpty(type)) {
			endpoint.append("/");
			endpoint.append(type);
		}
		endpoint.append("/_search/");
		
		HasParentQuery hasParent = new HasParentQuery(parentType, query, sortList, from, size, aggsMap);
		logger.debug(Util.serialization(hasParent));
		
		Response response = performRequest(method, endpoint.toString(), hasParent);
		SearchResponse sr = (SearchResponse) Util.deserialization(response, SearchResponse.class); 
		
		return sr;
	}
	
	@SneakyThrows
	@Override
	public String toString() {
		// Stays null when the resource is absent, has no version key or fails to load, which
		// leaves only NAME.
		String version = null;
		// The version comes from the Maven metadata packaged with the jar; failures are ignored
		try (
			InputStream stream = Rest.class.getResourceAsStream("/META-INF/maven/kr.co.pritevia/bigsensa/pom.properties");
		) {
			// getResourceAsStream returns null when the resource is not on the classpath, such as
			// when running outside the packaged jar.
			if (stream != null) {
				Properties properties = new Properties();
				properties.load(stream);
				version = properties.getProperty("version");
			}
		} catch (Exception e) {
		}
		// Yields NAME alone, or NAME followed by a space and the version.
		return version != null ? NAME + " " + version : NAME;
	}
}
