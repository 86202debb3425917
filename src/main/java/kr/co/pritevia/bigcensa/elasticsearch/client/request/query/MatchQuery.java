/*
 * Builds a search request body from one field and one or more words, plus highlighting, sorting,
 * paging and optional aggregations. All four constructors funnel into the last one. The
 * single-word forms wrap the word in a one-element list, and the forms without aggregations pass
 * null for them. That constructor turns each word into a Match on the given field and hands the
 * whole list to a Bool as its first argument, leaving the other two null. Setters can replace any
 * field afterwards, and equals, hashCode and toString cover all six fields through the getters.
 */
package kr.co.pritevia.bigcensa.elasticsearch.client.request.query;

import com.google.common.collect.Lists;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

import kr.co.pritevia.bigcensa.elasticsearch.client.request.Bool;
import kr.co.pritevia.bigcensa.elasticsearch.client.request.Highlight;
import kr.co.pritevia.bigcensa.elasticsearch.client.request.Match;
import kr.co.pritevia.bigcensa.elasticsearch.client.request.MatchField;
import kr.co.pritevia.bigcensa.elasticsearch.client.request.Query;
import kr.co.pritevia.bigcensa.elasticsearch.client.request.SortOrder;
import kr.co.pritevia.bigcensa.elasticsearch.client.request.Terms;

/**
 * Request body where every word becomes its own Match on the same field, all in the must list
 * of a Bool, so each word has to match.
 */
public final class MatchQuery {
    @SerializedName("query")
    @Expose
	private Query query;
	
    @SerializedName("highlight")
    @Expose
	private Highlight highlight;

    @SerializedName("sort")
    @Expose
	private List<Map<String, SortOrder>> sortList;

    /**
     * The 0 here and the 10 below are overwritten on every constructor path, since the final
     * constructor always assigns from and size.
     */
    @SerializedName("from")
    @Expose
	private long from = 0;
	
    @SerializedName("size")
    @Expose
	private long size = 10;
	
    @SerializedName("aggs")
    @Expose
	private Map<String, Terms> aggsMap;

	public MatchQuery(String field, String word, Highlight highlight, List<Map<String, SortOrder>> sortList, long from, long size) {
		// Lists.newArrayList with one argument builds a mutable one-element list, so a single word
		// follows the same path as a list of words.
		this(field, Lists.newArrayList(word), highlight, sortList, from, size);
	}
	
	public MatchQuery(String field, String word, Highlight highlight, List<Map<String, SortOrder>> sortList, long from, long size, Map<String, Terms> aggsMap) {
		this(field, Lists.newArrayList(word), highlight, sortList, from, size, aggsMap);
	}
	
	public MatchQuery(String field, List<String> wordList, Highlight highlight, List<Map<String, SortOrder>> sortList, long from, long size) {
		// Passes null for aggregations. With Gson's default settings a null field is omitted, so
		// no aggs key appears in the body.
		this(field, wordList, highlight, sortList, from, size, null);
	}
	
	public MatchQuery(String field, List<String> wordList, Highlight highlight, List<Map<String, SortOrder>> sortList, long from, long size, Map<String, Terms> aggsMap) {
		// Each word yields one Match, in input order. For field "title" and words ["a", "b"], the
		// list holds two Matches on title, one per word. An empty word list leaves the Bool with
		// an empty first argument, and a null list throws NullPointerException at the loop.
		List<Query> matchList = Lists.newArrayList();
		for (String searchWord : wordList) {
			matchList.add(new Match(field, new MatchField(searchWord)));
		}

		this.query = new Bool(matchList, null, null);
		
		// Highlight, sort list and aggregation map are kept by reference, so a caller that later
		// mutates them changes this request too.
		this.highlight = highlight;
		this.sortList = sortList;
		this.from = from;
		this.size = size;
		this.aggsMap = aggsMap;
	}

	public Query getQuery() {
		return query;
	}

	public Highlight getHighlight() {
		return highlight;
	}

	public List<Map<String, SortOrder>> getSortList() {
		return sortList;
	}

	public long getFrom() {
		return from;
	}

	public long getSize() {
		return size;
	}

	public Map<String, Terms> getAggsMap() {
		return aggsMap;
	}

	public void setQuery(Query query) {
		this.query = query;
	}

	public void setHighlight(Highlight highlight) {
		this.highlight = highlight;
	}

	public void setSortList(List<Map<String, SortOrder>> sortList) {
		this.sortList = sortList;
	}

	public void setFrom(long from) {
		this.from = from;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public void setAggsMap(Map<String, Terms> aggsMap) {
		this.aggsMap = aggsMap;
	}

	public boolean equals(Object o) {
		if (o == this) return true;
		// The class is final, so instanceof here cannot let a subclass break the symmetry of
		// equals.
		if (!(o instanceof MatchQuery)) return false;
		final MatchQuery other = (MatchQuery) o;
		Object this$query = getQuery();
		Object other$query = other.getQuery();
		if (this$query == null ? other$query != null : !this$query.equals(other$query)) return false;
		Object this$highlight = getHighlight();
		Object other$highlight = other.getHighlight();
		if (this$highlight == null ? other$highlight != null : !this$highlight.equals(other$highlight)) return false;
		Object this$sortList = getSortList();
		Object other$sortList = other.getSortList();
		if (this$sortList == null ? other$sortList != null : !this$sortList.equals(other$sortList)) return false;
		if (getFrom() != other.getFrom()) return false;
		if (getSize() != other.getSize()) return false;
		Object this$aggsMap = getAggsMap();
		Object other$aggsMap = other.getAggsMap();
		if (this$aggsMap == null ? other$aggsMap != null : !this$aggsMap.equals(other$aggsMap)) return false;
		return true;
	}

	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		Object $query = getQuery();
		// A null field contributes 43 instead of a hash, so a missing highlight still moves the
		// result. Each step multiplies the running value by 59 before adding.
		result = result * PRIME + ($query == null ? 43 : $query.hashCode());
		Object $highlight = getHighlight();
		result = result * PRIME + ($highlight == null ? 43 : $highlight.hashCode());
		Object $sortList = getSortList();
		result = result * PRIME + ($sortList == null ? 43 : $sortList.hashCode());
		final long $from = getFrom();
		// Long fields are folded by XORing the upper and lower 32 bits: from 0 adds 0 and size 10
		// adds 10.
		result = result * PRIME + (int) ($from ^ ($from >>> 32));
		final long $size = getSize();
		result = result * PRIME + (int) ($size ^ ($size >>> 32));
		Object $aggsMap = getAggsMap();
		result = result * PRIME + ($aggsMap == null ? 43 : $aggsMap.hashCode());
		return result;
	}

	public String toString() {
		return "MatchQuery(query=" + this.getQuery() + ", highlight=" + this.getHighlight() + ", sortList=" + this.getSortList() + ", from=" + this.getFrom() + ", size=" + this.getSize() + ", aggsMap=" + this.getAggsMap() + ")";
	}
}
