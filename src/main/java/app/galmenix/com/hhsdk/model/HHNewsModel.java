/*
 * The notice's text, taken from the data of the getNews reply.
 */
package app.galmenix.com.hhsdk.model;

public class HHNewsModel {
    public String content;
}
