/*
 * Builds a search request body that looks for each of several words across a shared list of
 * fields, with highlighting, sorting, paging and optional aggregations. The six-argument
 * constructor passes a null aggregation map to the seven-argument one. That constructor makes one
 * MultiMatch per word, each given the same field list, and passes the list of them to a Bool as
 * its first argument, with the other two null. After construction every field, the query included,
 * can be replaced through setters. equals, hashCode and toString cover all six fields via the
 * getters.
 */
package kr.co.pritevia.bigcensa.elasticsearch.client.request.query;

import com.google.common.collect.Lists;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

import kr.co.pritevia.bigcensa.elasticsearch.client.request.Bool;
import kr.co.pritevia.bigcensa.elasticsearch.client.request.Highlight;
import kr.co.pritevia.bigcensa.elasticsearch.client.request.MultiMatch;
import kr.co.pritevia.bigcensa.elasticsearch.client.request.Query;
import kr.co.pritevia.bigcensa.elasticsearch.client.request.SortOrder;
import kr.co.pritevia.bigcensa.elasticsearch.client.request.Terms;

public final class MultiMatchQuery {
    @SerializedName("query")
    @Expose
	private Query query;
	
    @SerializedName("highlight")
    @Expose
	private Highlight highlight;

    @SerializedName("sort")
    @Expose
	private List<Map<String, SortOrder>> sortList;

    @SerializedName("from")
    @Expose
	private long from = 0;
	
    @SerializedName("size")
    @Expose
	private long size = 10;
	
    @SerializedName("aggs")
    @Expose
	private Map<String, Terms> aggsMap;

	public MultiMatchQuery(List<String> fieldList, List<String> wordList, Highlight highlight, List<Map<String, SortOrder>> sortList, long from, long size) {
		// Null aggregations mean that, under Gson's default settings, the serialized body carries
		// no aggs key.
		this(fieldList, wordList, highlight, sortList, from, size, null);
	}
	
	public MultiMatchQuery(List<String> fieldList, List<String> wordList, Highlight highlight, List<Map<String, SortOrder>> sortList, long from, long size, Map<String, Terms> aggsMap) {
		// Words map to entries one to one, in input order. Fields ["title", "body"] with words
		// ["a", "b"] give two MultiMatch entries, each over both fields. Every entry receives the
		// same fieldList reference.
		List<Query> multiMatchList = Lists.newArrayList();
		// A null wordList throws NullPointerException here. An empty one leaves the Bool with an
		// empty first list.
		for (String word : wordList) {
			multiMatchList.add(new MultiMatch(fieldList, word));
		}
		
		this.query = new Bool(multiMatchList, null, null);
	
		// These values are stored by reference, not copied, so mutating the highlight, sort list
		// or aggregation map afterwards also alters this request.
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
		// Because the class is final, the instanceof check keeps equals symmetric.
		if (!(o instanceof MultiMatchQuery)) return false;
		final MultiMatchQuery other = (MultiMatchQuery) o;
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
		result = result * PRIME + ($query == null ? 43 : $query.hashCode());
		Object $highlight = getHighlight();
		result = result * PRIME + ($highlight == null ? 43 : $highlight.hashCode());
		Object $sortList = getSortList();
		result = result * PRIME + ($sortList == null ? 43 : $sortList.hashCode());
		final long $from = getFrom();
		// XOR of the upper and lower 32 bits: from 0 adds 0, and from 20 adds 20 after the
		// multiply by 59.
		result = result * PRIME + (int) ($from ^ ($from >>> 32));
		final long $size = getSize();
		result = result * PRIME + (int) ($size ^ ($size >>> 32));
		Object $aggsMap = getAggsMap();
		result = result * PRIME + ($aggsMap == null ? 43 : $aggsMap.hashCode());
		return result;
	}

	public String toString() {
		return "MultiMatchQuery(query=" + this.getQuery() + ", highlight=" + this.getHighlight() + ", sortList=" + this.getSortList() + ", from=" + this.getFrom() + ", size=" + this.getSize() + ", aggsMap=" + this.getAggsMap() + ")";
	}
}
