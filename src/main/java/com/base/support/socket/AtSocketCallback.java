package com.base.support.socket;

/**
 * This flag when client send some data with id,server will return the same id data and callback , just define interface
 * with interface methods onSuccess and onError to deal with server's response.
 */
public interface AtSocketCallback {

    /**
     * when response success we can get the result of data.
     * @param data the result detail
     */
    void onSuccess(String data);

    /**
     * maybe there are some errors when we invoke method request.
     * @param err some error message
     */
    void onError(String err);

}
