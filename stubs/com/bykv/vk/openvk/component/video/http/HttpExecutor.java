// Stand-in for the video SDK's HTTP executor: runs one video request.
package com.bykv.vk.openvk.component.video.http;

public interface HttpExecutor {
    HttpResponse execute(HttpRequest request);
}
