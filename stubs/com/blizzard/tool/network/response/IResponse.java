// Stand-in for the maker's network SDK (com.blizzard.tool, available nowhere): the answer callback of a request.
package com.blizzard.tool.network.response;

public interface IResponse<T> {
    void onSuccess(T data);

    void onFailure(String code, String msg);
}
