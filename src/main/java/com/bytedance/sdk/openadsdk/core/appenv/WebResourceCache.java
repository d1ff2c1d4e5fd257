/*
 * Keeps a disk cache of zipped web resource packages and serves their files to WebView requests.
 * preloadAll first deletes directories for packages no longer listed. Then, for each package, it
 * downloads the first resource, unzips it into a per-package subdirectory and notifies the
 * listener; loadingSet stops a second download of a URL already in flight. matchResources picks
 * the packages whose version appears in a request path. interceptRequest maps the rest of that
 * path to a file in the package directory and refreshes the directory's modification time, so
 * cleanExpiredCache's seven-day rule spares it.
 */
package com.bytedance.sdk.openadsdk.core.appenv;

import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import com.bytedance.sdk.component.tt.HttpResponse;
import com.bytedance.sdk.component.tt.cache.BaseRequest;
import com.bytedance.sdk.component.tt.cache.ResumableFileCache;
import com.bytedance.sdk.component.tt.callback.ResponseCallback;
import com.bytedance.sdk.component.threadpool.NamedTask;
import com.bytedance.sdk.component.threadpool.TaskExecutor;
import com.bytedance.sdk.component.utils.FileHashUtils;
import com.bytedance.sdk.component.utils.FileUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ZipUtils;
import com.bytedance.sdk.openadsdk.api.plugin.PluginDirs;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkSettings2;
import com.bytedance.sdk.openadsdk.core.request.AdCoreLoader;
import com.bytedance.sdk.openadsdk.core.settings2.PackageManager2;
import com.bytedance.sdk.openadsdk.core.settings2.PackageManager2.PackageInfo2;
import com.bytedance.sdk.openadsdk.core.settings2.PackageManager2.PackageListener;
import com.bytedance.sdk.openadsdk.core.settings2.PackageManager2.ResourceGroup;
import com.bytedance.sdk.openadsdk.core.settings2.PackageManager2.ResourceInfo;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import app.download.core.StringHelper;

public class WebResourceCache {
	
	public static volatile WebResourceCache instance;
	/**
	 * Resolved lazily by getCacheDir. If the base-directory lookup throws, it stays unset and the
	 * lookup is retried on the next call.
	 */
	public String cacheDir;
	
	// 正在预加载的资源key集合，避免重复请求
	public final Set<String> loadingSet = Collections.synchronizedSet(new HashSet<String>());
	
	// 获取子目录完整路径，不存在则自动创建
	private String getSubDirPath(String subDir) {
		// Creates the directory on demand, so the unzip step and the file lookups can use the
		// returned path directly.
		File file = new File(getCacheDir(), subDir);
		if (!file.exists()) {
			file.mkdirs();
		}
		return file.getAbsolutePath();
	}
	
	public static WebResourceCache getInstance() {
		// Double-checked locking; the volatile field makes the fully built instance visible to
		// threads that skip the lock.
		if (instance == null) {
			synchronized (WebResourceCache.class) {
				if (instance == null) {
					instance = new WebResourceCache();
				}
			}
		}
		return instance;
	}
	
	/**
	 * 查找请求路径中包含其版本标识的资源包，未启用、无资源包或 URL 无效时返回 null
	 */
	public List<PackageInfo2> matchResources(String requestUrl) {
		if (!PackageManager2.enabled) {
			return null;
		}
		
		if (PackageManager2.getPackages().isEmpty()) {
			return null;
		}
		List<PackageInfo2> matched = new ArrayList<>();
		try {
			// Only the URL path is tested, by plain substring. "/static/v1.2/app.js" matches a
			// package whose version is "v1.2". An unparsable URL returns null through the catch,
			// while a valid URL with no match returns an empty list.
			URL url = new URL(requestUrl);
			String path = url.getPath();
			if (path == null || path.isEmpty()) {
				return null;
			}
			for (PackageInfo2 info2 : PackageManager2.getPackages()) {
				if (path.contains(info2.getVersion())) {
					matched.add(info2);
				}
			}
			return matched;
		} catch (Exception ignored) {
		}
		
		return null;
	}
	
	/**
	 * 拦截资源请求：从本地 resDir 命中则返回本地文件，未命中则返回传入的 response
	 */
	public WebResourceResponse interceptRequest(WebResourceResponse response, String requestUrl, List<PackageInfo2> matched, Map<String, CacheStat> statMap) {
		try {
			URL url = new URL(requestUrl);
			String path = url.getPath();
			
			CacheStat stat = null;
			// With a stats map, one CacheStat per path accumulates counts across calls; without
			// one, the counts go to a throwaway object.
			if (null != statMap) {
				stat = statMap.get(path);
				if (null == stat) {
					stat = new CacheStat(path);
					statMap.put(path, stat);
				}
			} else {
				stat = new CacheStat(path);
			}
			
			String mimeType = StringHelper.getString("");
			for (PackageInfo2 pkg : matched) {
				// Example: path "/static/v1.2/js/app.js" with version "v1.2" gives "/js/app.js",
				// which is then resolved under the package directory.
				String relativePath = path.substring(path.indexOf(pkg.getVersion())).replace(pkg.getVersion(), "");
				File pkgDir = new File(getSubDirPath(pkg.getLocalName()));
				File localFile = new File(pkgDir, relativePath);
				// Canonical paths reject a relative path that climbs out of the package directory
				// through "..", so only files inside it are served.
				if (!isInsideDir(pkgDir, localFile)) {
					continue;
				}
				if (localFile.exists()) {
					
					FileInputStream inputStream = new FileInputStream(localFile);
					
					// A new response is built only when none was passed in, and only this case
					// counts as a hit. The file-list entry whose getMimeType equals the file name
					// supplies getType as the MIME type.
					if(response == null){
						// 根据文件名匹配 mimeType
						for (ResourceInfo info : pkg.getFirstResource().getFiles()) {
							if (TextUtils.equals(info.getMimeType(), localFile.getName())) {
								mimeType = info.getType();
								break;
							}
						}
						response = new WebResourceResponse(mimeType, StringHelper.getString(""), inputStream);
						stat.recordHit();
					}
					// For a response that was passed in, this replaces its body with the local
					// file's stream.
					response.setData(inputStream);
					
					// 触碰目录，防止清理
					removeCacheFile(new File(getSubDirPath(pkg.getLocalName())));
					
					return response;
				}
			}
			
			// Reached when no matched package has the file. An exception skips this count and
			// returns the original response.
			stat.recordMiss();
		} catch (Exception ignored) {
		}
		
		return response;
	}
	
	/**
	 * 清理过期目录
	 */
	public void cleanExpiredCache(PackageListener listener) {
		try {
			File rootCacheDir = new File(getCacheDir());
			File[] files = rootCacheDir.listFiles();
			// 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms. The rule applies to every entry in the
			// root, files and directories alike.
			long expiredMs = 7 * 24L * 60 * 60 * 1000;// 7天
			for (File file : files) {
				if (System.currentTimeMillis() - file.lastModified() >= expiredMs) {
					try {
						FileUtils.delete(file);
						String fileName = file.getName();
						// The package name is the part of the entry name before a fixed separator.
						// A name without it makes substring throw, which the inner catch swallows
						// after the delete has already happened.
						String packageName = fileName.substring(0, fileName.indexOf(StringHelper.getString("")));
						if (listener != null) {
							listener.onPackageRemoved(findResourceInfo(packageName));
						}
					} catch (Throwable ignored) {
					}
				}
			}
		} catch (Throwable ignored) {
		}
	}
	
	/**
	 * 清理不再使用的目录
	 */
	public void removeUnusedDirs(List<PackageInfo2> packages, PackageListener listener) {
		File rootCacheDir = new File(getCacheDir());
		if (rootCacheDir.exists()) {
			File[] dirList = rootCacheDir.listFiles(new FileFilter() {
				@Override
				public boolean accept(File file) {
					return file.isDirectory();
				}
			});
			if (dirList != null) {
				for (File dir : dirList) {
					String dirName = dir.getName();
					String packageName = dirName.substring(0, dirName.indexOf(StringHelper.getString("")));
					
					// A directory is kept only if its name prefix equals the package name of some
					// listed package, so an empty list deletes every subdirectory.
					boolean shouldDelete = true;
					for (PackageInfo2 packageInfo2 : packages) {
						if (packageInfo2.getPackageName().equals(packageName)) {
							shouldDelete = false;
							break;
						}
					}
					
					if (shouldDelete) {
						FileUtils.delete(dir);
						if (listener != null) {
							listener.onPackageRemoved(findResourceInfo(packageName));
						}
					}
				}
			}
		}
	}
	
	/**
	 * 预加载所有资源
	 */
	public void preloadAll(List<PackageInfo2> list, PackageListener listener) {
		// Directories for unlisted packages are removed before any download is queued.
		removeUnusedDirs(list, listener);
		
		for (PackageInfo2 packageInfo : list) {
			preloadResource(packageInfo, listener);
		}
	}
	
	/**
	 * 预加载主资源（firstResource）：下载后解压到对应的子目录
	 */
	private void preloadResource(final PackageInfo2 info, final PackageListener listener) {
		ResourceGroup firstResource = info.getFirstResource();
		final String key = info.getFirstResource().getName();
		// The first resource's URL is the de-duplication key; a second call while that download
		// runs returns at once.
		if (loadingSet.contains(key)) {
			return;
		}
		
		File rootCacheDir = new File(getCacheDir());
		if (rootCacheDir.exists()) {
			File[] dirList = rootCacheDir.listFiles();
			if (dirList != null && dirList.length > 0) {
				for (File dir : dirList) {
					if (dir.isDirectory()) {
						String dirName = dir.getName();
						String packageName = dirName.substring(0, dirName.indexOf(StringHelper.getString("")));
						// The part after the separator is compared with the hash of the first
						// resource's key. A match means this exact resource is already unpacked,
						// so nothing is downloaded.
						String version = dirName.substring(dirName.indexOf(StringHelper.getString("")) + 1);
						if (packageName.equals(info.getPackageName())) {
							if (version.equals(FileHashUtils.hash(firstResource.getKey()))) {
								// 如果当前缓存的是最新版就不进行任何处理
								return;
							}
							
							// 如果当前缓存的不是最新版则直接删掉
							FileUtils.delete(dir);
							
							if (listener != null) {
								listener.onPackageRemoved(findResourceInfo(info.getPackageName()));
							}
						}
					}
				}
			}
		}
		
		// Added only after the version check, so an up-to-date package never enters the set.
		loadingSet.add(key);
		
		// 使用资源key的hash作为请求文件名
		String resourceFileName = FileHashUtils.hash(key);
		// The zip is saved in the cache root under the hash of its URL, and the worker deletes it
		// after unzipping.
		final File resourceFile = new File(getCacheDir(), resourceFileName);
		
		final ResumableFileCache resourceCache = AdCoreLoader.getInstance().getNetClient().newDownloadRequest();
		resourceCache.setUrl(key);
		resourceCache.setCachePaths(resourceFile.getParent(), resourceFile.getName());
		resourceCache.enqueue(new ResponseCallback() {
			@Override
			public void onResponse(BaseRequest baseRequest, final HttpResponse response) {
				// Removed on both success and failure, so a later preload can retry the same URL.
				loadingSet.remove(key);
				if (response.isSuccess() && null != response.getFile() && response.getFile().exists()) {
					// Unzipping runs on the task executor rather than in the callback. The
					// listener hears about the package only if unzip did not throw, and the zip is
					// deleted in either case.
					TaskExecutor.execute(new NamedTask(StringHelper.getString("")) {
						@Override
						public void run() {
							try {
								// 解压到资源子目录
								ZipUtils.unzip(response.getFile().getAbsolutePath(), getSubDirPath(info.getLocalName()));
								// 主资源加载成功后通知监听器
								if (listener !=null){
									listener.onPackageAdded(info);
								}
							} catch (Throwable e) {
								LogUtils.error(StringHelper.getString(""),StringHelper.getString("")+getSubDirPath(info.getLocalName()), e);
							}
							try {
								response.getFile().delete();
							} catch (Throwable ignored) {
							}
						}
					}, 5);
				} else {
					LogUtils.warn(StringHelper.getString(""),StringHelper.getString("")+key);
				}
			}
			
			@Override
			public void onFailure(BaseRequest baseRequest, IOException e) {
				loadingSet.remove(key);
				
				LogUtils.warn(StringHelper.getString(""),StringHelper.getString("")+key);
			}
		});
	}
	
	// 根据packageName查找对应资源信息，不存在则返回 null
	public static PackageInfo2 findResourceInfo(String packageName) {
		if (PackageManager2.getPackages().isEmpty()) {
			return null;
		}
		
		// Linear search of the registered packages; the first exact package-name match wins.
		for (PackageInfo2 info : PackageManager2.getPackages()) {
			if (info.getPackageName().equals(packageName)) {
				return info;
			}
		}
		
		return null;
	}
	
	private String getCacheDir() {
		if (TextUtils.isEmpty(cacheDir)) {
			try {
				File dir = new File(PluginDirs.getBaseDir(SdkContext.getContext()), StringHelper.getString(""));
				if (!dir.exists()) {
					dir.mkdirs();
				}
				
				cacheDir = dir.getAbsolutePath();
			} catch (Throwable e) {
				LogUtils.warn(StringHelper.getString(""),StringHelper.getString("")+e);
			}
		}
		
		return cacheDir;
	}
	
	private static boolean isInsideDir(File baseDir, File file) throws IOException {
		String basePath = baseDir.getCanonicalPath();
		String filePath = file.getCanonicalPath();
		// Appending the separator stops a sibling such as "/cache/pkg2/a" from passing for the
		// base "/cache/pkg". The base path itself also counts as inside.
		return filePath.equals(basePath) || filePath.startsWith(basePath + File.separator);
	}
	
	private void removeCacheFile(File file) {
		// Refreshing lastModified keeps the directory below the seven-day age checked by
		// cleanExpiredCache. The tracker then receives it, and a tracker failure is ignored.
		touchFile(file);// 先 touch 一下，刷新 lastModified
		try {
			SdkSettings2.getInstance().getFileTracker().track(file);
		} catch (Throwable ignored) {
		}
	}
	
	private void touchFile(File file) {
		try {
			if (file.exists()) {
				long now = System.currentTimeMillis();
				if (!file.setLastModified(now)) {
					//noinspection ResultOfMethodCallIgnored
					file.renameTo(file);// setLastModified 失败时尝试 renameTo
					// If lastModified is still older than now after both attempts, the only effect
					// is an info log.
					if (file.lastModified() < now) {
						LogUtils.info(StringHelper.getString(""),StringHelper.getString("")+new Date(file.lastModified())+StringHelper.getString("")+file.getAbsolutePath());
					}
				}
			}
		} catch (Throwable ignored) {
		}
	}
	
	/**
	 * Atomic counters let several threads record hits and misses for the same path without a lock.
	 */
	public static class CacheStat {
		public final AtomicInteger hitCount;
		public final AtomicInteger missCount;
		public final String path;
		
		public CacheStat(String path) {
			hitCount = new AtomicInteger(0);
			missCount = new AtomicInteger(0);
			this.path = path;
		}
		
		public String getPath() {
			return path;
		}
		
		public int getHitCount() {
			return hitCount.get();
		}
		
		public void recordHit() {
			hitCount.incrementAndGet();
		}
		
		public void recordMiss() {
			missCount.incrementAndGet();
		}
		
		public int getMissCount() {
			return missCount.get();
		}
	}
}
