/*
 * Gson model of the news "response" object; its "news" array becomes a list of News, or null when
 * the key is absent.
 */
package net.alsalor.tuyensinh.model.model_api.listnew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseNew {
    @SerializedName("news")
    @Expose
    private List<News> news;

    public List<News> getNews() {
        return news;
    }
}
