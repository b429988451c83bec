/*
 * Callback that receives the news list after the thumbnail pass over it ends.
 */
package com.velravia.Async;

import com.velravia.model.NewsWrapper;

import java.util.ArrayList;

public interface ThumbnailResponse {
    void processFinish(ArrayList<NewsWrapper> news);
}
