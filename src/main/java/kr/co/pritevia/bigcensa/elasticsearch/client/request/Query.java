package kr.co.pritevia.bigcensa.elasticsearch.client.request;

/**
 * Trait for all classes that are used to represent any kind of Elasticsearch queries.
 */
public class Query {

}
