/*
 * Declares no fields, so Gson writes any instance as {}.
 */
package kr.co.pritevia.bigcensa.elasticsearch.client.request;

public class Suggest {

}
