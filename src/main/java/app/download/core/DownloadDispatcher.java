package app.download.core;

import android.content.Context;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 广告请求分发接口。
 */
public interface DownloadDispatcher {

    /**
     * 分发请求，由实现类决定处理方式。
     *
     * @param context       上下文
     * @param request       广告请求对象
     */
    void dispatch(@Nullable Context context,
                  @NotNull AdSession request,
                  @Nullable List<AdConfig2.AdConfigItem> forcedSlotIds,
                  int user_code,
                  @Nullable AdError2 cid,
                  boolean isChi
    );
}
