/*
 * Callback that receives the name of a tab whose news finished loading.
 */
package com.velravia.Async;

public interface AsyncResponse {
    void processFinish(String tab);
}
