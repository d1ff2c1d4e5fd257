/*
 * Gathers static helpers for the download core: network and device checks, URL and path encoding,
 * XML writing and pull-parsing into task, result, report and detail models, Kotlin-style runtime
 * helpers, and logging switched by static flags. Static fields hold shared mutable state, such as
 * the application context, the cached OAID, device id and version name, and the sticky debugger
 * flag. Several methods fill these lazily, so later calls return the cached value.
 * findApkSigningBlock reads the signing block from a FileChannel, and parseSigningBlockEntries
 * splits that block into id-to-value slices. OAID lookup runs from getOaid into fetchOaid, which
 * may start a background task and initialise the identifier SDK.
 */
package app.download.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Debug;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.util.Xml;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bytedance.sdk.openadsdk.api.plugin.hc_2;
import com.kwai.monitor.log.OAIDListener;
import com.kwai.monitor.oaid.OADIDSDKHelper;
import com.kwai.monitor.oaid.OADIDSDKHelper25;
import com.volcengine.mobsecBiz.matrix.pgla;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipFile;

import kotlin.PublishedApi;
import kotlin.SinceKotlin;
import kotlin.jvm.functions.Function0;

import ms.bz.bd.c.Pgl.pblc;
import ms.bz.bd.c.Pgl.pbld;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

public class SdkHelper {

	/**
	 * Read by isNetworkConnected and detectDebugOrProxy. While it is null, isNetworkConnected
	 * reports a connection without checking anything.
	 */
	public static Context appContext;
	/**
	 * Sticky flag: once detectDebugOrProxy has seen a debugger it stays true, so every later call
	 * reports detection. It is volatile so other threads see the change.
	 */
	public static volatile boolean debuggerDetected;
	/**
	 * Cached OAID. getOaid returns it as soon as it is non-blank, and notifyOaidValid passes it to
	 * oaidListener. fetchOaid reads it but never assigns it.
	 */
	public static String oaid;
	public static OAIDListener oaidListener;
	/**
	 * Set before the IdentifierTask thread starts, so fetchOaid starts no second thread until
	 * setOaidThreadStarted(false) clears it.
	 */
	public static volatile boolean oaidThreadStarted;
	/**
	 * When true, fetchOaid skips only the background IdentifierTask. It still goes on to
	 * initialise the identifier SDK helpers.
	 */
	public static boolean oaidFetchDisabled;
	/**
	 * Formatted into the tag of every message written by the print and log helpers below.
	 */
	public static String logTag;
	/**
	 * Gates logDebugIfEnabled and also logErrorIfEnabled. printDebug ignores it.
	 */
	public static boolean debugLogEnabled;
	/**
	 * Gates only logError.
	 */
	public static boolean errorLogEnabled;
	/**
	 * Cache filled by getDeviceId. An empty value makes the next call try again.
	 */
	public static String deviceId;
	public static String extraInfo;
	public static String extraLabel;
	public static String extraName;
	public static String extraTag;
	public static String extraValue;
	public static JSONArray extraArray;
	public static int extraCount;
	public static int extraFlags;
	public static volatile int extraState = -1;
	/**
	 * Cached by getVersionName. An empty or null value makes the next call re-read it from the
	 * package manager.
	 */
	public static volatile String appVersionName;

	// Without a context or connectivity service the network is assumed to be available.
	public static boolean isNetworkConnected() {
		Context context = appContext;
		boolean connected = true;
		if (context == null) {
			return true;
		}
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(StringHelper.getString(""));
		if (manager == null) {
			return true;
		}
		// Returns true only when an active network exists and reports itself connected. A null
		// active network returns false.
		NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
		return activeNetworkInfo == null || !activeNetworkInfo.isConnected() ? false : connected;
	}

	@SinceKotlin(version = "1.3")
	@NotNull
	public static final byte[] readBytes(@NotNull InputStream stream) throws IOException {
		KotlinChecks.checkParameter(stream, StringHelper.getString(""));
		// The initial capacity is the larger of 8192 and the stream's available() estimate, so
		// even an empty stream starts with an 8 KB buffer.
		ByteArrayOutputStream buffer = new ByteArrayOutputStream(Math.max(8192, stream.available()));
		KotlinChecks.checkParameter(stream, StringHelper.getString(""));
		KotlinChecks.checkParameter(buffer, StringHelper.getString(""));
		byte[] chunk = new byte[8192];
		// Copies 8 KB chunks until read returns a negative count, which marks end of stream. Only
		// the bytes actually read go into the buffer.
		while (true) {
			int read = stream.read(chunk);
			if (read < 0) {
				break;
			}
			buffer.write(chunk, 0, read);
		}
		byte[] bytes = buffer.toByteArray();
		KotlinChecks.checkExpression(bytes, StringHelper.getString(""));
		return bytes;
	}

	public static String replaceText(String text, String oldValue, String newValue, boolean ignoreCase, int mask) {
		int start = 0;
		// When bit value 4 of mask is set, ignoreCase is forced to false, whatever the caller
		// passed.
		if ((mask & 4) != 0) {
			ignoreCase = false;
		}
		KotlinChecks.checkParameter(text, StringHelper.getString(""));
		KotlinChecks.checkParameter(oldValue, StringHelper.getString(""));
		KotlinChecks.checkParameter(newValue, StringHelper.getString(""));
		// The first search starts at 0. If there is no match, the original text object is returned
		// unchanged.
		int index = kotlin.text.StringsKt.indexOf(text, oldValue, 0, ignoreCase);
		if (index >= 0) {
			int oldLength = oldValue.length();
			// The search advances by the match length, or by 1 for an empty oldValue so it still
			// moves forward. Replacing "a" in "banana" with "o" gives "bonono". Replacing "" in
			// "ab" with "-" gives "-a-b-".
			int step = 1;
			if (oldLength >= 1) {
				step = oldLength;
			}
			// The capacity is only a size hint: the text length minus one match plus the
			// replacement. A negative sum can only come from int overflow and is reported as
			// OutOfMemoryError.
			int remaining = text.length() - oldLength;
			int capacity = newValue.length() + remaining;
			if (capacity < 0) {
				throw new OutOfMemoryError();
			}
			StringBuilder builder = new StringBuilder(capacity);
			do {
				// Appends the untouched text between the previous match end and this match, then
				// the replacement.
				builder = builder.append(text, start, index).append(newValue);
				start = index + oldLength;
				// An index at the very end of the text is reached only with an empty oldValue.
				// Breaking there stops a search past the end.
				if (index >= text.length()) {
					break;
				}
				index = kotlin.text.StringsKt.indexOf(text, oldValue, index + step, ignoreCase);
			} while (index > 0);
			// Appends the tail after the last match before the result is returned.
			text = builder.append(text, start, text.length()).toString();
			KotlinChecks.checkExpression(text, StringHelper.getString(""));
			return text;
		}
		return text;
	}

	public static boolean startsWithText(String text, String prefix, boolean ignoreCase, int mask) {
		// When bit value 2 of mask is set, the comparison is case-sensitive regardless of
		// ignoreCase.
		boolean ignore = (mask & 2) != 0 ? false : ignoreCase;
		UiStringHelper.checkTwoEntries("", text, "", prefix);
		// The case-insensitive path compares the whole prefix length at offset 0 of both strings
		// through regionMatches.
		return !ignore ? text.startsWith(prefix) : regionMatches(text, 0, prefix, 0, prefix.length(), ignore);
	}

	public static String toXml(PartCollection document) throws IOException, XmlPullParserException {
		// A null document gives null rather than an empty XML string.
		if (document == null) {
			return null;
		}
		StringWriter writer = new StringWriter();
		XmlSerializer serializer = XmlPullParserFactory.newInstance().newSerializer();
		serializer.setOutput(writer);
		serializer.setFeature(StringHelper.getString(""), true);
		serializer.startDocument(StringHelper.getString(""), null);
		serializer.startTag("", StringHelper.getString(""));
		// A null item list still produces an empty root element. Null items are skipped without
		// writing a wrapper element.
		List<PartCollection.Item> entries = document.items;
		if (entries != null) {
			for (PartCollection.Item entry : entries) {
				if (entry == null) {
					continue;
				}
				serializer.startTag("", StringHelper.getString(""));
				String keyTag = StringHelper.getString("");
				// String.valueOf never returns null, so the number element is always written. The
				// tag element is written only when entry.tag is non-null.
				String keyText = String.valueOf(entry.number);
				if (keyText != null) {
					serializer.startTag("", keyTag);
					serializer.text(keyText);
					serializer.endTag("", keyTag);
				}
				String valueTag = StringHelper.getString("");
				String valueText = entry.tag;
				if (valueText != null) {
					serializer.startTag("", valueTag);
					serializer.text(valueText);
					serializer.endTag("", valueTag);
				}
				serializer.endTag("", StringHelper.getString(""));
			}
		}
		serializer.endTag("", StringHelper.getString(""));
		serializer.endDocument();
		// If the output starts with the first looked-up string, it is cut to begin two characters
		// past the first occurrence of the second looked-up string.
		String xml = writer.toString();
		return xml != null && xml.startsWith(StringHelper.getString(""))
				? xml.substring(xml.indexOf(StringHelper.getString("")) + 2)
				: xml;
	}

	public static String encodePath(String path) throws ApiException2 {
		try {
			// Null or empty input is returned as is, without encoding.
			if (TextUtils.isEmpty(path)) {
				return path;
			}
			StringBuilder builder = new StringBuilder();
			try {
				// Split with limit -1 keeps empty leading and trailing segments, which the loop
				// below uses to detect a separator at either end of the path.
				String[] segments = path.split(StringHelper.getString(""), -1);
				int length = segments.length;
				for (int i = 0; i < length; i++) {
					// An empty first segment means the path began with a separator, so a '/' is
					// written in its place.
					if (i == 0 && "".equals(segments[i])) {
						builder.append('/');
					} else {
						// An empty last segment means the path ended with a separator. The
						// previous segment has already appended the separator string, so the loop
						// stops here without adding another.
						if (length > 1 && i == length - 1 && "".equals(segments[i])) {
							break;
						}
						if (!"".equals(segments[i])) {
							// Each segment is split on spaces and each word is URL-encoded
							// separately. In effect each space becomes one looked-up separator
							// string: "a b" becomes encode("a"), separator, encode("b"). Leading,
							// trailing and doubled spaces are each kept as one separator.
							String[] words = segments[i].split(" ", -1);
							int wordCount = words.length;
							for (int j = 0; j < wordCount; j++) {
								String separator;
								if (j == 0 && "".equals(words[j])) {
									separator = StringHelper.getString("");
								} else {
									if (wordCount > 1 && j == wordCount - 1 && "".equals(words[j])) {
										break;
									}
									builder.append(URLEncoder.encode(words[j], StringHelper.getString("")));
									if (j == wordCount - 1) {
										continue;
									}
									separator = StringHelper.getString("");
								}
								builder.append(separator);
							}
						}
						// The separator string goes after every segment except the last, so
						// segments keep their original positions.
						if (i != length - 1) {
							builder.append(StringHelper.getString(""));
						}
					}
				}
				return builder.toString();
			} catch (UnsupportedEncodingException exception) {
				// An unsupported charset name is reported as ApiException2 with the ENCODING_ERROR
				// code.
				throw new ApiException2(ErrorCode.ENCODING_ERROR.code, exception);
			}
		} catch (Throwable thrown) {
			// Any throwable, including the ApiException2 above, is rethrown unchanged through
			// sneakyThrow.
			throw sneakyThrow(thrown);
		}
	}

	// Locates the APK signing block from the end-of-central-directory record of the archive.
	public static pblc.pgla<ByteBuffer, Long> findApkSigningBlock(FileChannel channel) throws IOException, pblc.pblb {
		long size = channel.size();
		// 22 bytes is the size of an end record with no comment. A shorter channel cannot contain
		// one.
		if (size < 22L) {
			String message = (String) pgla.a(16777217, 0, 0L, StringHelper.getString(""), new byte[]{});
			throw new IOException(message);
		}
		// Candidate record starts run backwards one byte at a time from size - 22, covering at
		// most 65535 comment bytes, the largest length a 16-bit field can hold.
		long searchEnd = size - 22L;
		long maxCommentLength = Math.min(searchEnd, 65535L);
		int commentLength = 0;
		while (true) {
			long offset = commentLength;
			if (offset > maxCommentLength) {
				break;
			}
			long position = searchEnd - offset;
			ByteBuffer buffer = ByteBuffer.allocate(4);
			channel.position(position);
			channel.read(buffer);
			ByteOrder order = ByteOrder.LITTLE_ENDIAN;
			buffer.order(order);
			// A signature match is accepted only when the stored comment length equals the
			// distance scanned. This rejects signature bytes that merely occur inside the comment.
			if (buffer.getInt(0) == 101010256) {
				ByteBuffer commentLengthBuffer = ByteBuffer.allocate(2);
				channel.position(position + 20L);
				channel.read(commentLengthBuffer);
				commentLengthBuffer.order(order);
				short storedCommentLength = commentLengthBuffer.getShort(0);
				if (storedCommentLength == commentLength) {
					ByteBuffer offsetBuffer = ByteBuffer.allocate(4);
					offsetBuffer.order(order);
					// The central directory offset is read 6 bytes before the comment, which is
					// offset 16 within the end record: (size - 22 - comment) + 16.
					channel.position(channel.size() - storedCommentLength - 6L);
					channel.read(offsetBuffer);
					long centralDirOffset = offsetBuffer.getInt(0);
					// An offset below 32 leaves no room for the 24-byte footer plus the leading
					// 8-byte size field.
					if (centralDirOffset < 32L) {
						byte[] code = {42};
						String message = (String) pgla.a(16777217, 0, 0L, StringHelper.getString(""), code);
						throw new pblc.pblb(message);
					}
					// The 24 bytes just before the central directory hold the block size followed
					// by two 8-byte magic words, all little-endian.
					channel.position(centralDirOffset - 24L);
					ByteBuffer footer = ByteBuffer.allocate(24);
					channel.read(footer);
					footer.order(order);
					if (footer.getLong(8) == 2334950737559900225L && footer.getLong(16) == 3617552046287187010L) {
						long blockSize = footer.getLong(0);
						// The size must cover at least the 24-byte footer and stay small enough
						// that 8 + size still fits in an int allocation.
						if (blockSize >= footer.capacity() && blockSize <= 2147483639L) {
							// The total includes the leading 8-byte size copy. For example, a
							// blockSize of 4088 gives a 4096-byte read starting at
							// centralDirOffset - 4096.
							int totalSize = (int) (8L + blockSize);
							long blockOffset = centralDirOffset - totalSize;
							if (blockOffset >= 0L) {
								channel.position(blockOffset);
								ByteBuffer block = ByteBuffer.allocate(totalSize);
								channel.read(block);
								block.order(order);
								// The leading size copy must equal the footer's size. The returned
								// pair is the whole block buffer and its file offset.
								if (block.getLong(0) == blockSize) {
									Long blockOffsetValue = blockOffset;
									return new pblc.pgla<>(block, blockOffsetValue);
								}
							}
						}
					}
					// A valid end record without a matching signing block returns null instead of
					// throwing.
					return null;
				}
			}
			commentLength++;
		}
		// No end record matched anywhere in the scanned range.
		String message = (String) pgla.a(16777217, 0, 0L, StringHelper.getString(""), new byte[]{});
		throw new IOException(message);
	}

	// Loads the native library, extracting it from the APK into a private directory when the system loader fails.
	public static void loadNativeLibrary(Context context) {
		try {
			ms.bz.bd.c.Pgl.g1 loader = new ms.bz.bd.c.Pgl.g1(new ms.bz.bd.c.Pgl.s1(), new pbld());
			String libName = StringHelper.getString("");
			// A null context or an empty library name fails with IllegalArgumentException before
			// any load is attempted.
			if (context == null) {
				throw new IllegalArgumentException(StringHelper.getString(""));
			}
			if ((libName.length() == 0 ? 1 : 0) != 0) {
				throw new IllegalArgumentException(StringHelper.getString(""));
			}
			Object[] startArgs = {libName};
			String.format(Locale.US, StringHelper.getString(""), startArgs);
			// A name already in loader.a is not loaded again. The format call only builds a
			// discarded string.
			if (loader.a.contains(libName)) {
				Object[] loadedArgs = {libName};
				String.format(Locale.US, StringHelper.getString(""), loadedArgs);
			} else {
				try {
					((ms.bz.bd.c.Pgl.s1) loader.b).getClass();
					// First attempt: the name goes to com.bytedance.sdk.openadsdk.zw.an.d. On
					// success the name is added to loader.a, and an UnsatisfiedLinkError falls
					// through to extraction.
					com.bytedance.sdk.openadsdk.zw.an.d(libName);
					loader.a.add(libName);
					String successFormat = StringHelper.getString("");
					Object[] successArgs = {libName, null};
					String.format(Locale.US, successFormat, successArgs);
				} catch (UnsatisfiedLinkError linkError) {
					Object[] errorArgs = {Log.getStackTraceString(linkError)};
					Locale locale = Locale.US;
					String.format(locale, StringHelper.getString(""), errorArgs);
					Object[] retryArgs = {libName, null};
					String.format(locale, StringHelper.getString(""),
							retryArgs);
					((ms.bz.bd.c.Pgl.s1) loader.b).getClass();
					// The name is used as the file name when it already has the looked-up prefix
					// and suffix. Otherwise System.mapLibraryName builds it, for example "foo"
					// becomes "libfoo.so" on Android.
					String fileName = libName.startsWith(StringHelper.getString("")) && libName.endsWith(StringHelper.getString("")) ? libName : System.mapLibraryName(libName);
					// The target file lives in the directory returned by hc_2.d for a looked-up
					// name.
					File file = new File(hc_2.d(context, StringHelper.getString(""), 0), fileName);
					extracted: {
						// An existing target file skips extraction and goes straight to
						// System.load below.
						if (!file.exists()) {
							File libDir = hc_2.d(context, StringHelper.getString(""), 0);
							((ms.bz.bd.c.Pgl.s1) loader.b).getClass();
							String targetName = libName.startsWith(StringHelper.getString("")) && libName.endsWith(StringHelper.getString("")) ? libName
									: System.mapLibraryName(libName);
							File target = new File(hc_2.d(context, StringHelper.getString(""), 0), targetName);
							((ms.bz.bd.c.Pgl.s1) loader.b).getClass();
							String filterName = libName.startsWith(StringHelper.getString("")) && libName.endsWith(StringHelper.getString("")) ? libName
									: System.mapLibraryName(libName);
							// Files in the directory accepted by the f1 filter, except the target
							// itself, are deleted before a fresh copy is written.
							File[] candidates = libDir.listFiles(new ms.bz.bd.c.Pgl.f1(filterName));
							if (candidates != null) {
								for (File candidate : candidates) {
									if (!candidate.getAbsolutePath().equals(target.getAbsolutePath())) {
										candidate.delete();
									}
								}
							}
							ms.bz.bd.c.Pgl.e1.pgla abiResolver = loader.c;
							if ((ms.bz.bd.c.Pgl.s1) loader.b == null) {
								throw null;
							}
							// The ABI list prefers Build.SUPPORTED_ABIS. If that is empty, it
							// falls back to CPU_ABI, plus CPU_ABI2 when that is non-empty.
							String[] abis = Build.SUPPORTED_ABIS;
							if (abis.length <= 0) {
								String secondaryAbi = Build.CPU_ABI2;
								if ((secondaryAbi != null && secondaryAbi.length() != 0 ? 0 : 1) == 0) {
									abis = new String[]{Build.CPU_ABI, secondaryAbi};
								} else {
									abis = new String[]{Build.CPU_ABI};
								}
							}
							((ms.bz.bd.c.Pgl.s1) loader.b).getClass();
							String mappedName;
							if (libName.startsWith(StringHelper.getString("")) && libName.endsWith(StringHelper.getString(""))) {
								mappedName = libName;
							} else {
								mappedName = System.mapLibraryName(libName);
							}
							if ((pbld) abiResolver == null) {
								throw null;
							}
							pbld.pgla entry = null;
							Throwable failure;
							failed: {
								try {
									// The result carries a ZipFile in field a and an entry in
									// field b, which the copy loop below opens.
									entry = pbld.a(context, abis, mappedName, loader);
								} catch (Throwable resolveError) {
									failure = resolveError;
									break failed;
								}
								if (entry != null) {
									// Up to five copy attempts are made. Each attempt that leaves
									// through the retry label bumps the counter. After the fifth
									// failure the zip is closed and System.load is still tried on
									// whatever file exists.
									int attempt = 0;
									while (true) {
										int nextAttempt = attempt + 1;
										ZipFile zip;
										IOException closeError;
										closeZip: {
											if (attempt < 5) {
												String attemptFormat = StringHelper.getString("");
												retry: {
													ioFailed: {
														IOException ioError;
														try {
															Object[] attemptArgs = {mappedName};
															loader.getClass();
															String.format(Locale.US, attemptFormat, attemptArgs);
															try {
																// A missing file that cannot be created counts as a
																// failed attempt.
																if (!file.exists() && !file.createNewFile()) {
																	break retry;
																}
															} catch (IOException createError) {
																ioError = createError;
																break ioFailed;
															}
														} catch (Throwable formatError) {
															failure = formatError;
															break failed;
														}
														InputStream input = null;
														try {
															FileOutputStream output;
															copied: {
																Throwable copyFailure;
																Closeable pendingOutput;
																closeAndThrow: {
																	openFailed: {
																		try {
																			copyFailed: {
																				long written;
																				try {
																					input = entry.a.getInputStream(entry.b);
																					output = new FileOutputStream(file);
																					written = 0L;
																				} catch (IOException openError) {
																					output = null;
																					break copyFailed;
																				} catch (Throwable openFailure) {
																					copyFailure = openFailure;
																					break openFailed;
																				}
																				long fileLength;
																				try {
																					byte[] chunk = new byte[4096];
																					// Copies in 4 KB chunks. The output is flushed and
																					// synced to disk before its length is measured, so
																					// the comparison sees the full write.
																					while (true) {
																						int read = input.read(chunk);
																						if (read == -1) {
																							output.flush();
																							output.getFD().sync();
																							fileLength = file.length();
																							break;
																						}
																						output.write(chunk, 0, read);
																						written += (long) read;
																					}
																				} catch (IOException copyError) {
																					break copyFailed;
																				} catch (Throwable unexpected) {
																					copyFailure = unexpected;
																					pendingOutput = output;
																					break closeAndThrow;
																				}
																				// A mismatch between bytes written and file length
																				// closes both streams and counts as a failed
																				// attempt.
																				if (written != fileLength) {
																					try {
																						input.close();
																					} catch (IOException ignored) {}
																					output.close();
																					break retry;
																				}
																				break copied;
																			}
																			if (input != null) {
																				try {
																					input.close();
																				} catch (IOException ignored) {}
																			}
																			if (output != null) {
																				output.close();
																			}
																			break retry;
																		} catch (IOException closeFailure) {
																			ioError = closeFailure;
																			break ioFailed;
																		}
																	}
																	pendingOutput = null;
																}
																if (input != null) {
																	try {
																		input.close();
																	} catch (IOException ignored) {}
																}
																if (pendingOutput != null) {
																	try {
																		pendingOutput.close();
																	} catch (IOException ignored) {}
																}
																// A non-IO throwable during the copy closes both
																// streams, ignoring close errors, and becomes the
																// failure that is rethrown after the zip is closed.
																throw copyFailure;
															}
															try {
																input.close();
															} catch (IOException ignored) {}
															try {
																output.close();
															} catch (IOException ignored) {}
															// The extracted file is made readable and executable
															// for all users and writable by its owner before
															// System.load runs.
															file.setReadable(true, false);
															file.setExecutable(true, false);
															file.setWritable(true);
														} catch (Throwable copyThrowable) {
															failure = copyThrowable;
															break failed;
														}
														try {
															if (false) {
																throw (IOException) null;
															}
															// After a successful copy the zip is closed and the
															// extraction block exits.
															zip = entry.a;
															if (zip != null) {
																break closeZip;
															}
															break;
														} catch (IOException zipError) {
															closeError = zipError;
															break;
														}
													}
												}
												attempt = nextAttempt;
												continue;
											}
											try {
												loader.getClass();
											} catch (Throwable checkError) {
												failure = checkError;
												break failed;
											}
											try {
												if (false) {
													throw (IOException) null;
												}
												zip = entry.a;
												if (zip == null) {
													break;
												}
											} catch (IOException zipReadError) {
												closeError = zipReadError;
												break;
											}
										}
										try {
											zip.close();
										} catch (IOException closeException) {
											closeError = closeException;
										}
										break;
									}
									break extracted;
								}
								try {
									String[] entryNames;
									try {
										// With no entry found, an exception is thrown listing the
										// mapped name, the ABIs and the entry names. If listing
										// fails, its error text stands in for the names.
										entryNames = pbld.b(context, mappedName);
									} catch (Exception listError) {
										entryNames = new String[]{listError.toString()};
									}
									throw new ms.bz.bd.c.Pgl.y0(mappedName, abis, entryNames);
								} catch (Throwable thrownError) {
									failure = thrownError;
								}
							}
							// On any failure the zip held by entry is closed, ignoring close
							// errors, before the failure is rethrown.
							if (entry != null) {
								try {
									ZipFile zip = entry.a;
									if (zip != null) {
										zip.close();
									}
								} catch (IOException ignored) {}
							}
							throw failure;
						}
					}
					ms.bz.bd.c.Pgl.e1.pblb libraryLoader = loader.b;
					String absolutePath = file.getAbsolutePath();
					((ms.bz.bd.c.Pgl.s1) libraryLoader).getClass();
					// Loads the extracted file by absolute path and records the name in loader.a.
					System.load(absolutePath);
					loader.a.add(libName);
					Object[] loadArgs = {libName, null};
					String.format(Locale.US, StringHelper.getString(""), loadArgs);
				}
			}
		} catch (Throwable thrown) {
			// Any throwable, including UnsatisfiedLinkError, escapes unchanged through
			// sneakyThrow.
			throw sneakyThrow(thrown);
		}
	}

	public static void printDebugPrefixed(String tag, String message) {
		// When flag 8 is set, isDebugCtrlOptionsEnabled has already logged the message and this
		// returns. Otherwise printDebug logs it under the identity-built tag, regardless of
		// debugLogEnabled.
		if (isDebugCtrlOptionsEnabled(tag, message)) {
			return;
		}
		printDebug(getUserIdentity(tag), message);
	}

	public static byte[] hexToBytes(String hex) {
		// Two hex characters make one byte, high nibble first, so "1f" gives 31. An odd length
		// throws StringIndexOutOfBoundsException on the last pair.
		int length = hex.length();
		byte[] bytes = new byte[length / 2];
		for (int i = 0; i < length; i += 2) {
			int index = i / 2;
			int high = Character.digit(hex.charAt(i), 16) << 4;
			bytes[index] = (byte) (Character.digit(hex.charAt(i + 1), 16) + high);
		}
		return bytes;
	}

	public static void printDebug(String tag, String message) {
		Object[] tagArgs = {logTag};
		// The tag is logTag put through a looked-up format. The message gets a prefix formatted
		// from tag. Output does not depend on any enable flag.
		String fullTag = String.format(StringHelper.getString(""), tagArgs);
		Object[] prefixArgs = {tag};
		Log.d(fullTag, String.format(StringHelper.getString(""), prefixArgs) + message);
	}

	public static int getApiLevel() {
		// Returns whatever id PackageUtils2 resolves for a looked-up resource name in the app
		// package, not a value from Build.
		return PackageUtils2.getResourceIdInAppPackage(StringHelper.getString(""));
	}

	public static final boolean charEquals(char first, char second, boolean ignoreCase) {
		if (first == second) {
			return true;
		}
		if (!ignoreCase) {
			return false;
		}
		// Both the upper-case and the lower-case mappings are compared, because some characters
		// match under only one of them.
		if (Character.toUpperCase(first) == Character.toUpperCase(second)) {
			return true;
		}
		return Character.toLowerCase(first) == Character.toLowerCase(second);
	}

	public static synchronized ForwardingLogger findHandle(String name) {
		// Returns null when ms.bz.bd.c.Pgl.n0.e finds nothing. The method is synchronized on the
		// class.
		ms.bz.bd.c.Pgl.m0 handle = ms.bz.bd.c.Pgl.n0.e(name);
		return handle != null ? new ForwardingLogger(handle) : null;
	}

	public static byte[] toBytes(String text) {
		// The charset name is looked up. Charset.forName throws for an unknown or unsupported
		// name.
		return text.getBytes(Charset.forName(StringHelper.getString("")));
	}

	// The Java class that a class reference stands for.
	@NotNull
	public static <T> Class<T> javaClassOf(@NotNull KClassifier<T> classRef) {
		// Requires classRef to be a JavaClassHolder. Any other implementation throws
		// ClassCastException.
		return (Class<T>) ((JavaClassHolder) classRef).getType();
	}

	// Maps a primitive class to its boxed counterpart.
	@NotNull
	public static final <T> Class<T> javaObjectType(@NotNull KClassifier<T> classRef) {
		KotlinChecks.checkParameter(classRef, StringHelper.getString(""));
		Class type = ((JavaClassHolder) classRef).getType();
		// A non-primitive type is returned unchanged.
		if (!type.isPrimitive()) {
			return type;
		}
		String name = type.getName();
		// The switch matches the name's hash first and then confirms with equals. A primitive name
		// that matches no case returns the primitive class itself.
		switch (name.hashCode()) {
			case -1325958191:
				if (name.equals(StringHelper.getString(""))) {
					type = Double.class;
				}
				break;
			case 104431:
				if (name.equals(StringHelper.getString(""))) {
					type = Integer.class;
				}
				break;
			case 3039496:
				if (name.equals(StringHelper.getString(""))) {
					type = Byte.class;
				}
				break;
			case 3052374:
				if (name.equals(StringHelper.getString(""))) {
					type = Character.class;
				}
				break;
			case 3327612:
				if (name.equals(StringHelper.getString(""))) {
					type = Long.class;
				}
				break;
			case 3625364:
				if (name.equals(StringHelper.getString(""))) {
					type = Void.class;
				}
				break;
			case 64711720:
				if (name.equals(StringHelper.getString(""))) {
					type = Boolean.class;
				}
				break;
			case 97526364:
				if (name.equals(StringHelper.getString(""))) {
					type = Float.class;
				}
				break;
			case 109413500:
				if (name.equals(StringHelper.getString(""))) {
					type = Short.class;
				}
				break;
			default:
				break;
		}
		return type;
	}

	public static long getUriSize(Uri uri, ContentResolver resolver) {
		String scheme = uri.getScheme();
		// For the first looked-up scheme, the size comes from the first row of a resolver query,
		// in a column found by name, and the cursor is always closed.
		if (StringHelper.getString("").equals(scheme)) {
			Cursor cursor = resolver.query(uri, null, null, null, null);
			if (cursor != null) {
				try {
					int columnIndex = cursor.getColumnIndex(StringHelper.getString(""));
					cursor.moveToFirst();
					return cursor.getLong(columnIndex);
				} finally {
					cursor.close();
				}
			}
		} else if (StringHelper.getString("").equals(scheme)) {
			// For the second scheme it is the length of the file at the URI path. File.length
			// gives 0 for a missing file.
			return new File(uri.getPath()).length();
		}
		// -1 for any other scheme or when the query returns a null cursor.
		return -1L;
	}

	public static String getVersionName(Context context) {
		try {
			// The value is read once and then cached. Any failure is swallowed and the current
			// cache, possibly null, is returned.
			if (TextUtils.isEmpty(appVersionName)) {
				appVersionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			}
		} catch (Throwable ignored) {}
		return appVersionName;
	}

	public static boolean isNullOrEmpty(CharSequence sequence) {
		return sequence == null || sequence.length() == 0;
	}

	@NotNull
	public static final <T> ValueProvider2<T> createLazy(@NotNull kotlin.LazyThreadSafetyMode mode, @NotNull Function0<? extends T> initializer) {
		KotlinChecks.checkParameter(mode, StringHelper.getString(""));
		KotlinChecks.checkParameter(initializer, StringHelper.getString(""));
		// Ordinals follow LazyThreadSafetyMode order: 0 SYNCHRONIZED gives SynchronizedLazy, 1
		// PUBLICATION gives LazyValue2, and 2 NONE gives LazyValue.
		int ordinal = mode.ordinal();
		ValueProvider2<T> lazy;
		if (ordinal != 0) {
			if (ordinal != 1) {
				if (ordinal != 2) {
					throw new kotlin.NoWhenBranchMatchedException();
				}
				lazy = new LazyValue<>(initializer);
			} else {
				lazy = new LazyValue2<>(initializer);
			}
		} else {
			lazy = new SynchronizedLazy<>(initializer, null, 2);
		}
		return lazy;
	}

	@NotNull
	public static final <T> ValueProvider2<T> createSynchronizedLazy(@NotNull Function0<? extends T> initializer) {
		KotlinChecks.checkParameter(initializer, StringHelper.getString(""));
		// Same result as createLazy with ordinal 0.
		return new SynchronizedLazy<>(initializer, null, 2);
	}

	// Initial hash map capacity for the expected number of entries.
	@PublishedApi
	public static final int mapCapacity(int expectedSize) {
		// Negative sizes pass through unchanged. Below 3, one is added. Otherwise the result is
		// size / 0.75 + 1 so the entries stay under a 0.75 load factor, for example 12 gives 17.
		// From 2^30 up it is Integer.MAX_VALUE.
		if (expectedSize >= 0) {
			if (expectedSize < 3) {
				expectedSize++;
			} else if (expectedSize < 1073741824) {
				expectedSize = (int) (expectedSize / 0.75F + 1.0F);
			} else {
				expectedSize = Integer.MAX_VALUE;
			}
		}
		return expectedSize;
	}

	public static int getBuildNumber() {
		// Same PackageUtils2 lookup as getApiLevel, with a different looked-up name.
		return PackageUtils2.getResourceIdInAppPackage(StringHelper.getString(""));
	}

	public static final int positiveMod(int value, int divisor) {
		// Java % keeps the sign of value, so a negative remainder is shifted into range: -7 mod 3
		// is -1, plus 3 gives 2. A divisor of 0 throws ArithmeticException.
		int remainder = value % divisor;
		return remainder < 0 ? remainder + divisor : remainder;
	}

	public static void parseConfigFields(InputStream stream, TaskInfo info) throws IOException, XmlPullParserException {
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(stream, StringHelper.getString(""));
		// Loops until END_DOCUMENT (1). On each START_TAG (2), tag names are compared ignoring
		// case.
		for (int eventType = parser.getEventType(); eventType != 1; eventType = parser.next()) {
			if (eventType == 2) {
				String name = parser.getName();
				if (name.equalsIgnoreCase(StringHelper.getString(""))) {
					// next() moves onto the element's text. A repeated tag overwrites the earlier
					// value. For an empty element the parser sits on the end tag, so getText gives
					// that event's text instead.
					parser.next();
					info.name = parser.getText();
				} else if (name.equalsIgnoreCase(StringHelper.getString(""))) {
					parser.next();
					info.type = parser.getText();
				} else if (name.equalsIgnoreCase(StringHelper.getString(""))) {
					parser.next();
					info.url = parser.getText();
				} else if (name.equalsIgnoreCase(StringHelper.getString(""))) {
					parser.next();
					info.path = parser.getText();
				}
			}
		}
	}

	public static void parseError(InputStream stream, TaskInfo info) throws IOException, XmlPullParserException {
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(stream, StringHelper.getString(""));
		// Same four fields as parseConfigFields. The fifth tag's text is read and discarded.
		for (int eventType = parser.getEventType(); eventType != 1; eventType = parser.next()) {
			if (eventType == 2) {
				String name = parser.getName();
				if (name.equalsIgnoreCase(StringHelper.getString(""))) {
					parser.next();
					info.name = parser.getText();
				} else if (name.equalsIgnoreCase(StringHelper.getString(""))) {
					parser.next();
					info.type = parser.getText();
				} else if (name.equalsIgnoreCase(StringHelper.getString(""))) {
					parser.next();
					info.url = parser.getText();
				} else if (name.equalsIgnoreCase(StringHelper.getString(""))) {
					parser.next();
					info.path = parser.getText();
				} else if (name.equalsIgnoreCase(StringHelper.getString(""))) {
					parser.next();
					parser.getText();
				}
			}
		}
	}

	public static void parseResult(InputStream stream, ResultModel info) throws IOException, XmlPullParserException {
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(stream, StringHelper.getString(""));
		// Fills location, key and bucket. Later duplicates overwrite earlier values.
		for (int eventType = parser.getEventType(); eventType != 1; eventType = parser.next()) {
			if (eventType == 2) {
				String name = parser.getName();
				if (name.equalsIgnoreCase(StringHelper.getString(""))) {
					parser.next();
					info.location = parser.getText();
				} else if (name.equalsIgnoreCase(StringHelper.getString(""))) {
					parser.next();
					info.key = parser.getText();
				} else if (name.equalsIgnoreCase(StringHelper.getString(""))) {
					parser.next();
					info.bucket = parser.getText();
				}
			}
		}
	}

	public static void parseManifest(InputStream stream, ReportInfo2 info) throws IOException, XmlPullParserException {
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(stream, StringHelper.getString(""));
		int eventType = parser.getEventType();
		// Both lists are replaced with new empty lists on every call, dropping anything the info
		// held before.
		info.reportItems = new ArrayList<>();
		info.reportTags = new ArrayList<>();
		// item, detail and group hold the element under construction. Its start tag creates it,
		// its child tags fill it, and its end tag attaches it, then it is cleared.
		ReportInfo2.ReportItem item = null;
		ReportInfo2.ReportNote detail = null;
		ReportInfo2.ReportTag group = null;
		for (; eventType != 1; eventType = parser.next()) {
			if (eventType != 2) {
				if (eventType == 3) {
					String name = parser.getName();
					if (name.equalsIgnoreCase(StringHelper.getString(""))) {
						// An end tag without a matching start tag adds null to the list.
						info.reportItems.add(item);
						item = null;
					} else if (name.equalsIgnoreCase(StringHelper.getString(""))) {
						// A detail closing outside an open item throws NullPointerException.
						item.detail = detail;
						detail = null;
					} else if (name.equalsIgnoreCase(StringHelper.getString(""))) {
						info.reportTags.add(group);
						group = null;
					}
				}
			} else {
				String name = parser.getName();
				if (name.equalsIgnoreCase(StringHelper.getString(""))) {
					parser.next();
					info.subtitle = parser.getText();
				} else if (name.equalsIgnoreCase(StringHelper.getString(""))) {
					parser.next();
					info.message = parser.getText();
				} else if (name.equalsIgnoreCase(StringHelper.getString(""))) {
					parser.next();
					info.author = parser.getText();
				} else if (name.equalsIgnoreCase(StringHelper.getString(""))) {
					parser.next();
					// Non-numeric text throws NumberFormatException and aborts the whole parse.
					info.status = Integer.parseInt(parser.getText());
				} else if (name.equalsIgnoreCase(StringHelper.getString(""))) {
					parser.next();
					info.publisher = parser.getText();
				} else if (name.equalsIgnoreCase(StringHelper.getString(""))) {
					parser.next();
					info.footer = parser.getText();
				} else if (name.equalsIgnoreCase(StringHelper.getString(""))) {
					parser.next();
					info.finished = Boolean.parseBoolean(parser.getText());
				} else if (name.equalsIgnoreCase(StringHelper.getString(""))) {
					// The same tag sets the group's tag inside a group and the report title
					// outside one.
					parser.next();
					String text = parser.getText();
					if (group == null) {
						info.title = text;
					} else {
						group.tag = text;
					}
				} else if (name.equalsIgnoreCase(StringHelper.getString(""))) {
					item = new ReportInfo2.ReportItem();
				} else if (name.equalsIgnoreCase(StringHelper.getString(""))) {
					parser.next();
					// Item child tags need an open item. Outside one they throw
					// NullPointerException.
					item.name = parser.getText();
				} else if (name.equalsIgnoreCase(StringHelper.getString(""))) {
					parser.next();
					item.value = parser.getText();
				} else if (name.equalsIgnoreCase(StringHelper.getString(""))) {
					parser.next();
					item.unit = parser.getText();
				} else if (name.equalsIgnoreCase(StringHelper.getString(""))) {
					parser.next();
					// Non-numeric timestamp text throws NumberFormatException.
					item.timestamp = Long.parseLong(parser.getText());
				} else if (name.equalsIgnoreCase(StringHelper.getString(""))) {
					parser.next();
					item.remark = parser.getText();
				} else if (name.equalsIgnoreCase(StringHelper.getString(""))) {
					detail = new ReportInfo2.ReportNote();
				} else if (name.equalsIgnoreCase(StringHelper.getString(""))) {
					parser.next();
					// Needs an open detail. Otherwise it throws NullPointerException.
					detail.note = parser.getText();
				} else if (name.equalsIgnoreCase(StringHelper.getString(""))) {
					group = new ReportInfo2.ReportTag();
				}
			}
		}
	}

	public static void parseDetails(InputStream stream, TaskInfoModel info) throws IOException, XmlPullParserException {
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(stream, StringHelper.getString(""));
		int eventType = parser.getEventType();
		// The items list is replaced with a new empty list on each call.
		info.items = new ArrayList<>();
		TaskInfoModel.Header primary = null;
		TaskInfoModel.Section secondary = null;
		TaskInfoModel.DetailItem record = null;
		for (; eventType != 1; eventType = parser.next()) {
			if (eventType != 2) {
				if (eventType == 3) {
					String name = parser.getName();
					if (name.equalsIgnoreCase(StringHelper.getString(""))) {
						info.header = primary;
						primary = null;
					} else if (name.equalsIgnoreCase(StringHelper.getString(""))) {
						info.detail = secondary;
						secondary = null;
					} else if (name.equalsIgnoreCase(StringHelper.getString(""))) {
						info.items.add(record);
						record = null;
					}
				}
			} else {
				String name = parser.getName();
				if (name.equalsIgnoreCase(StringHelper.getString(""))) {
					parser.next();
					info.tag = parser.getText();
				} else if (name.equalsIgnoreCase(StringHelper.getString(""))) {
					parser.next();
					info.label = parser.getText();
				} else if (name.equalsIgnoreCase(StringHelper.getString(""))) {
					parser.next();
					info.title = parser.getText();
				} else if (name.equalsIgnoreCase(StringHelper.getString(""))) {
					parser.next();
					info.version = parser.getText();
				} else if (name.equalsIgnoreCase(StringHelper.getString(""))) {
					primary = new TaskInfoModel.Header();
				} else if (name.equalsIgnoreCase(StringHelper.getString(""))) {
					secondary = new TaskInfoModel.Section();
				} else if (name.equalsIgnoreCase(StringHelper.getString(""))) {
					// This child tag fills the header name when a header is open, otherwise the
					// section heading. With neither open, the text is read and dropped.
					parser.next();
					if (primary != null) {
						primary.name = parser.getText();
					} else if (secondary != null) {
						secondary.heading = parser.getText();
					}
				} else if (name.equalsIgnoreCase(StringHelper.getString(""))) {
					// Same rule for the value: the header takes it first, then the section.
					parser.next();
					if (primary != null) {
						primary.value = parser.getText();
					} else if (secondary != null) {
						secondary.content = parser.getText();
					}
				} else if (name.equalsIgnoreCase(StringHelper.getString(""))) {
					parser.next();
					info.source = parser.getText();
				} else if (name.equalsIgnoreCase(StringHelper.getString(""))) {
					parser.next();
					info.subtitle = parser.getText();
				} else if (name.equalsIgnoreCase(StringHelper.getString(""))) {
					parser.next();
					info.footer = parser.getText();
				} else if (name.equalsIgnoreCase(StringHelper.getString(""))) {
					parser.next();
					info.summary = parser.getText();
				} else if (name.equalsIgnoreCase(StringHelper.getString(""))) {
					parser.next();
					// Any text other than a case-insensitive "true" gives false.
					info.enabled = Boolean.parseBoolean(parser.getText());
				} else if (name.equalsIgnoreCase(StringHelper.getString(""))) {
					record = new TaskInfoModel.DetailItem();
				} else if (name.equalsIgnoreCase(StringHelper.getString(""))) {
					parser.next();
					// Record child tags need an open record. Outside one they throw
					// NullPointerException.
					record.label = parser.getText();
				} else if (name.equalsIgnoreCase(StringHelper.getString(""))) {
					parser.next();
					record.text = parser.getText();
				} else if (name.equalsIgnoreCase(StringHelper.getString(""))) {
					parser.next();
					record.hint = parser.getText();
				} else if (name.equalsIgnoreCase(StringHelper.getString(""))) {
					parser.next();
					record.suffix = parser.getText();
				}
			}
		}
	}

	public static final boolean regionMatches(@NotNull String text, int offset, @NotNull String other, int otherOffset, int length, boolean ignoreCase) {
		UiStringHelper.checkTwoEntries("", text, "", other);
		// Delegates to String.regionMatches, using the case-sensitive overload when ignoreCase is
		// false. Out-of-range offsets return false.
		return !ignoreCase ? text.regionMatches(offset, other, otherOffset, length) : text.regionMatches(ignoreCase, offset, other, otherOffset, length);
	}

	public static String getOaid(Context context) {
		// Tries the cached field first, then the value SdkUtils.readValue stores, which is also
		// cached into oaid, then fetchOaid. fetchOaid never assigns oaid, so a first call can
		// still return blank.
		if (!SdkUtils.isBlank(oaid)) {
			return oaid;
		}
		if (!SdkUtils.isBlank(oaid = SdkUtils.readValue(context, StringHelper.getString("")))) {
			return oaid;
		}
		fetchOaid(context);
		return oaid;
	}

	public static int getExtraResourceId() {
		return PackageUtils2.getResourceIdInAppPackage(StringHelper.getString(""));
	}

	public static String getUserIdentity(String name) {
		// Builds the tag used by the prefixed log helpers through UiStringHelper.
		return UiStringHelper.appendDecodedStringAndBuild("", new StringBuilder(), name);
	}

	public static int getSecondaryResourceId() {
		return PackageUtils2.getResourceIdInAppPackage(StringHelper.getString(""));
	}

	public static void notifyOaidValid() {
		try {
			// Exceptions from the listener are printed and not propagated to the caller.
			if (oaidListener != null) {
				oaidListener.OnOAIDValid(oaid);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static String urlDecode(String text) {
		try {
			// Returns null for an unsupported charset. Malformed escapes raise
			// IllegalArgumentException from URLDecoder, which is not caught.
			return URLDecoder.decode(text, StringHelper.getString(""));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static void logDebug(String tag, String message) {
		// Flag 8 logs through isDebugCtrlOptionsEnabled. Otherwise output depends on
		// debugLogEnabled.
		if (isDebugCtrlOptionsEnabled(tag, message)) {
			return;
		}
		logDebugIfEnabled(getUserIdentity(tag), message);
	}

	public static String urlEncode(String text) {
		try {
			// Null or empty input is returned unchanged.
			if (TextUtils.isEmpty(text)) {
				return text;
			}
			StringBuilder builder = new StringBuilder();
			// Same space handling as one encodePath segment: each space becomes the looked-up
			// separator between encoded words.
			String[] words = text.split(" ", -1);
			int length = words.length;
			for (int i = 0; i < length; i++) {
				String separator;
				if (i == 0 && "".equals(words[i])) {
					separator = StringHelper.getString("");
				} else {
					if (length > 1 && i == length - 1 && "".equals(words[i])) {
						break;
					}
					builder.append(URLEncoder.encode(words[i], StringHelper.getString("")));
					if (i == length - 1) {
						continue;
					}
					separator = StringHelper.getString("");
				}
				builder.append(separator);
			}
			// A looked-up regex replacement is applied to the whole joined result. An encoding
			// failure returns null.
			return builder.toString().replaceAll(StringHelper.getString(""), StringHelper.getString(""));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return null;
		}
	}

	// Returns true when a debugger is attached or the system properties checked below are set.
	public static boolean detectDebugOrProxy(String source) {
		// Flag 32 disables only the property check. A debugger is still detected.
		boolean flagSet = SdkUtils.hasFlag(SdkUtils.flags, 32L);
		boolean detected = debuggerDetected;
		boolean result = false;
		StringBuilder builder;
		String message;
		int flagged;
		// After a debugger has once been seen, every call logs and returns true, even if the
		// debugger has since detached.
		if (detected) {
			builder = new StringBuilder();
			message = UiStringHelper.appendDecodedStringAndBuild("", builder, source);
			logDebug(StringHelper.getString(""), message);
			flagged = 1;
		} else if (!Debug.isDebuggerConnected()) {
			flagged = 0;
		} else {
			// Set before logging so the detection sticks for later calls.
			debuggerDetected = true;
			builder = new StringBuilder();
			message = UiStringHelper.appendDecodedStringAndBuild("", builder, source);
			logDebug(StringHelper.getString(""), message);
			flagged = 1;
		}
		if (flagged == 0) {
			Context hostContext = appContext;
			if (flagSet) {
				return result;
			}
			int propertyFound;
			evaluated: {
				notFound: {
					Throwable error;
					failed: {
						String property;
						String numericProperty;
						hasValue: {
							try {
								// Reads two system properties. A missing second property is
								// replaced by a looked-up default before parsing.
								property = System.getProperty(StringHelper.getString(""));
								numericProperty = System.getProperty(StringHelper.getString(""));
								if (numericProperty != null) {
									break hasValue;
								}
							} catch (Throwable caught) {
								error = caught;
								break failed;
							}
							numericProperty = StringHelper.getString("");
						}
						try {
							int parseInt = Integer.parseInt(numericProperty);
							// Detection requires a non-empty first property and a second value
							// that parses to anything but -1.
							if (!TextUtils.isEmpty(property) && parseInt != -1) {
								propertyFound = 1;
								break evaluated;
							}
							break notFound;
						} catch (Throwable caught) {
							error = caught;
						}
					}
					// Read or parse failures are logged with their stack trace and count as not
					// detected.
					String stackTraceString = Log.getStackTraceString(error);
					printDebugPrefixed(StringHelper.getString(""), stackTraceString);
				}
				propertyFound = 0;
			}
			if (propertyFound == 0) {
				return result;
			}
			String detail = UiStringHelper.appendDecodedStringAndBuild("", new StringBuilder(), source);
			printDebugPrefixed(StringHelper.getString(""), detail);
		}
		// Reached when a debugger was detected or when the property check matched.
		return true;
	}

	public static boolean setOaidFetchDisabled(boolean disabled) {
		// Returns the value just stored.
		SdkHelper.oaidFetchDisabled = disabled;
		return disabled;
	}

	@SuppressLint("PrivateApi")
	public static String getSystemProperty(String key) {
		Class type;
		Exception error;
		try {
			// Loads a class by a looked-up name. Any failure here or in the call below returns
			// null.
			type = Class.forName(StringHelper.getString(""));
		} catch (Exception caught) {
			error = caught;
			return null;
		}
		String methodName = StringHelper.getString("");
		try {
			// Calls a two-String method with the key and a looked-up default. The result is cast
			// to String.
			return (String) type.getMethod(methodName, String.class, String.class).invoke(type, key, StringHelper.getString(""));
		} catch (Exception caught) {
			error = caught;
		}
		return null;
	}

	public static void logDebugIfEnabled(String tag, String message) {
		// Gated by debugLogEnabled, not errorLogEnabled.
		if (debugLogEnabled) {
			Object[] tagArgs = {logTag};
			String fullTag = String.format(StringHelper.getString(""), tagArgs);
			Object[] prefixArgs = {tag};
			Log.d(fullTag, String.format(StringHelper.getString(""), prefixArgs) + message);
		}
	}

	@SuppressLint({"MissingPermission", "HardwareIds"})
	public static String getDeviceId(Context context) {
		// The device id is fetched only with a non-null context and an empty cache. A null context
		// returns the cache as is, possibly null.
		if (context != null && TextUtils.isEmpty(deviceId)) {
			String permission = StringHelper.getString("");
			try {
				// 0 is PERMISSION_GRANTED. Without the permission the cache stays empty and the
				// next call checks again.
				if ((context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid()) == 0 ? 1 : 0)
						!= 0) {
					deviceId = ((TelephonyManager) context.getApplicationContext().getSystemService(StringHelper.getString("")))
							.getDeviceId();
				}
			} catch (Exception e) {
				// Failures are logged through logError and leave the cache unchanged.
				String message = StringHelper.getString("") + e.toString();
				logError(StringHelper.getString(""), message);
			}
			// This path maps null to "", unlike the cached path below.
			return nullToEmpty(deviceId);
		}
		return deviceId;
	}

	public static String nullToEmpty(String text) {
		// Both null and "" give "".
		return TextUtils.isEmpty(text) ? "" : text;
	}

	public static void writeTag(XmlSerializer serializer, String tag, String text) throws IOException {
		// A null text writes nothing, not even an empty element.
		if (text != null) {
			serializer.startTag("", tag);
			serializer.text(text);
			serializer.endTag("", tag);
		}
	}

	public static <T> T checkArgumentNotNull(T value, String name) {
		if (value == null) {
			// The message is a looked-up format filled with name.
			throw new IllegalArgumentException(String.format(StringHelper.getString(""), name));
		}
		return value;
	}

	public static void fetchOaid(Context context) {
		// Returns at once when an OAID is already cached or no context is given.
		if (!SdkUtils.isBlank(oaid)) {
			return;
		}
		if (context == null) {
			return;
		}
		// The background IdentifierTask starts only while fetching is enabled and no task has been
		// started yet.
		if (TextUtils.isEmpty(oaid) && !oaidFetchDisabled && !SdkHelper.oaidThreadStarted) {
			SdkHelper.oaidThreadStarted = true;
			new Thread(new IdentifierTask(context)).start();
		}
		// Only one helper is used per call: OADIDSDKHelper when its a() check passes, otherwise
		// OADIDSDKHelper25. Each runs the same sequence.
		if (OADIDSDKHelper.a()) {
			OaidCallback2 handler = new OaidCallback2(context);
			// Nothing happens once OADIDSDKHelper.b is true. OADIDSDKHelper.a is set before
			// InitSdk, so later calls return early while it stays true.
			if (!OADIDSDKHelper.b) {
				if (OADIDSDKHelper.a()) {
					if (OADIDSDKHelper.a) {
						return;
					}
					OADIDSDKHelper.a = true;
					initFailed: {
						long currentTimeMillis;
						int initResult;
						long finishedTimeMillis;
						Throwable error;
						try {
							currentTimeMillis = System.currentTimeMillis();
							initResult = MdidSdkHelper.InitSdk(context.getApplicationContext(), true,
									new OADIDSDKHelper.IIdentifierListenerImpl(currentTimeMillis, handler));
							finishedTimeMillis = System.currentTimeMillis();
						} catch (Throwable caught) {
							error = caught;
							break initFailed;
						}
						// On success the elapsed milliseconds and the init result are logged and
						// the method returns without setting b.
						long elapsed = finishedTimeMillis - currentTimeMillis;
						String tag = StringHelper.getString("");
						try {
							Log.d(tag, StringHelper.getString("") + elapsed + StringHelper.getString("") + initResult);
							return;
						} catch (Throwable caught) {
							error = caught;
						}
					}
					// When InitSdk or its logging throws, a is reset and b is set below, so later
					// calls skip this helper. b is also set when the inner a() check fails.
					Log.d(StringHelper.getString(""), StringHelper.getString(""));
					OADIDSDKHelper.a = false;
				}
				OADIDSDKHelper.b = true;
			}
		} else if (OADIDSDKHelper25.a()) {
			OaidCallbackHandler handler25 = new OaidCallbackHandler(context);
			// Same guard flags as above, on OADIDSDKHelper25.
			if (!OADIDSDKHelper25.b) {
				if (OADIDSDKHelper25.a()) {
					if (OADIDSDKHelper25.a) {
						return;
					}
					OADIDSDKHelper25.a = true;
					initFailed25: {
						long currentTimeMillis;
						int initResult;
						long finishedTimeMillis;
						Throwable error;
						try {
							currentTimeMillis = System.currentTimeMillis();
							initResult = MdidSdkHelper.InitSdk(context.getApplicationContext(), true,
									new OADIDSDKHelper25.IIdentifierListener25(currentTimeMillis, handler25));
							finishedTimeMillis = System.currentTimeMillis();
						} catch (Throwable caught) {
							error = caught;
							break initFailed25;
						}
						long elapsed = finishedTimeMillis - currentTimeMillis;
						String tag = StringHelper.getString("");
						try {
							Log.d(tag, StringHelper.getString("") + elapsed + StringHelper.getString("")
									+ initResult);
							return;
						} catch (Throwable caught) {
							error = caught;
						}
					}
					// A failure resets OADIDSDKHelper25.a, and b is then set so this helper is not
					// tried again.
					Log.d(StringHelper.getString(""), StringHelper.getString(""));
					OADIDSDKHelper25.a = false;
				}
				OADIDSDKHelper25.b = true;
			}
		}
	}

	public static void logErrorPrefixed(String tag, String message) {
		if (isDebugCtrlOptionsEnabled(tag, message)) {
			return;
		}
		// Output is gated by debugLogEnabled, unless flag 8 routes it through Log.d first.
		logErrorIfEnabled(getUserIdentity(tag), message);
	}

	public static boolean checkSystemFlag() {
		String value = getSystemProperty(StringHelper.getString(""));
		// True only for a non-empty value equal, ignoring case, to the looked-up string. A missing
		// property gives false.
		return !TextUtils.isEmpty(value) && value.equalsIgnoreCase(StringHelper.getString(""));
	}

	public static boolean setOaidThreadStarted(boolean started) {
		// Clearing the flag lets the next fetchOaid call start another IdentifierTask.
		SdkHelper.oaidThreadStarted = started;
		return started;
	}

	public static void logErrorIfEnabled(String tag, String message) {
		if (debugLogEnabled) {
			Object[] tagArgs = {logTag};
			String fullTag = String.format(StringHelper.getString(""), tagArgs);
			Object[] prefixArgs = {tag};
			Log.e(fullTag, String.format(StringHelper.getString(""), prefixArgs) + message);
		}
	}

	public static void logError(String tag, String message) {
		// The only helper gated by errorLogEnabled.
		if (errorLogEnabled) {
			Object[] tagArgs = {logTag};
			String fullTag = String.format(StringHelper.getString(""), tagArgs);
			Object[] prefixArgs = {tag};
			Log.e(fullTag, String.format(StringHelper.getString(""), prefixArgs) + message);
		}
	}

	public static boolean checkSystemFlagDiffers() {
		String value = getSystemProperty(StringHelper.getString(""));
		// True only for a non-empty value that differs from the looked-up string. A missing
		// property gives false here too.
		return !TextUtils.isEmpty(value) && !value.equalsIgnoreCase(StringHelper.getString(""));
	}

	public static boolean isDebugCtrlOptionsEnabled(String tag, String message) {
		// With flag 8 set, the message goes straight to Log.d under the identity tag, even for the
		// error helpers, and true makes the caller skip its own output.
		if (SdkUtils.hasFlag(SdkUtils.flags, 8L)) {
			Log.d(getUserIdentity(tag), message);
			return true;
		}
		return false;
	}

	// Reads the tracked activity records by reflection and returns the first one whose flag field is false.
	@SuppressLint("PrivateApi")
	public static Activity getCurrentActivity() {
		try {
			// The class, accessor method and field names all come from pgla.a calls.
			Class<?> holderClass = Class.forName((String) pgla.a(16777217, 0, 0L, StringHelper.getString(""),
					new byte[]{}));
			Object holder = holderClass.getMethod((String) pgla.a(16777217, 0, 0L, StringHelper.getString(""),
					new byte[]{}))
					.invoke(null);
			Field mapField = holderClass.getDeclaredField((String) pgla.a(16777217, 0, 0L, StringHelper.getString(""),
					new byte[]{}));
			mapField.setAccessible(true);
			// The field value must be an ArrayMap, or a ClassCastException is caught below. An
			// empty map returns null.
			Map records = (ArrayMap) mapField.get(holder);
			if (records.size() <= 0) {
				return null;
			}
			// When several records have the flag false, map iteration order decides which activity
			// is returned.
			for (Object record : records.values()) {
				Class recordClass = record.getClass();
				Field flagField = recordClass.getDeclaredField((String) pgla.a(16777217, 0, 0L, StringHelper.getString(""),
						new byte[]{}));
				flagField.setAccessible(true);
				if (!flagField.getBoolean(record)) {
					Field activityField = recordClass.getDeclaredField((String) pgla.a(16777217, 0, 0L, StringHelper.getString(""),
							new byte[]{}));
					activityField.setAccessible(true);
					return (Activity) activityField.get(record);
				}
			}
		} catch (Exception e) {
			// Any reflection failure is swallowed and null is returned.
			pgla.a(16777217, 0, 0L, StringHelper.getString(""), new byte[]{});
		}
		return null;
	}

	// Splits the signing block into its id-value pairs.
	public static LinkedHashMap parseSigningBlockEntries(ByteBuffer buffer) throws pblc.pblb {
		// Only a little-endian buffer is accepted, matching the order findApkSigningBlock sets.
		if (buffer.order() != ByteOrder.LITTLE_ENDIAN) {
			byte[] code = {33};
			String message = (String) pgla.a(16777217, 0, 0L, StringHelper.getString(""), code);
			throw new IllegalArgumentException(message);
		}
		// The last 24 bytes are the footer and the first 8 are the size copy. Below 8, the buffer
		// is shorter than 32 bytes.
		int contentEnd = buffer.capacity() - 24;
		if (contentEnd < 8) {
			byte[] code = {113};
			String message = (String) pgla.a(16777217, 0, 0L, StringHelper.getString(""), code);
			throw new IllegalArgumentException(message);
		}
		buffer.capacity();
		if (contentEnd > buffer.capacity()) {
			byte[] code = {39};
			String message = (String) pgla.a(16777217, 0, 0L, StringHelper.getString(""), code);
			throw new IllegalArgumentException(message);
		}
		// Saves limit and position so the caller's buffer is restored in finally even if slicing
		// throws. The position is reset to 0 first so a smaller limit never conflicts with it.
		int limit = buffer.limit();
		int position = buffer.position();
		ByteBuffer entries;
		try {
			((Buffer) buffer).position(0);
			((Buffer) buffer).limit(contentEnd);
			((Buffer) buffer).position(8);
			// The slice shares content from byte 8 up to contentEnd. Its order is set again
			// because a new slice starts big-endian.
			entries = buffer.slice();
			entries.order(buffer.order());
		} finally {
			((Buffer) buffer).position(0);
			((Buffer) buffer).limit(limit);
			((Buffer) buffer).position(position);
		}
		LinkedHashMap map = new LinkedHashMap<>();
		// Each entry is an 8-byte length, a 4-byte id and length - 4 value bytes.
		while (entries.hasRemaining()) {
			if (entries.remaining() < 8) {
				byte[] code = {36};
				String message = (String) pgla.a(16777217, 0, 0L, StringHelper.getString(""), code);
				throw new pblc.pblb(message);
			}
			long entryLength = entries.getLong();
			// The length must at least cover the id and fit in an int.
			if (entryLength < 4L || entryLength > 2147483647L) {
				byte[] code = {36};
				String message = (String) pgla.a(16777217, 0, 0L, StringHelper.getString(""), code);
				throw new pblc.pblb(message);
			}
			int length = (int) entryLength;
			// The next entry's start is computed before the id is read, so the cursor jumps past
			// this entry whatever was consumed. A length of 12 gives a 4-byte id and an 8-byte
			// value, 20 bytes in all.
			int nextPosition = entries.position() + length;
			if (length > entries.remaining()) {
				byte[] code = {113};
				String message = (String) pgla.a(16777217, 0, 0L, StringHelper.getString(""), code);
				throw new pblc.pblb(message);
			}
			Integer id = entries.getInt();
			length -= 4;
			if (length < 0) {
				byte[] code = {118};
				String message = (String) pgla.a(16777217, 0, 0L, StringHelper.getString(""), code);
				throw new IllegalArgumentException(message);
			}
			int entryLimit = entries.limit();
			int entryPosition = entries.position();
			int end = length + entryPosition;
			// end < entryPosition catches int overflow in the sum.
			if (end < entryPosition || end > entryLimit) {
				throw new BufferUnderflowException();
			}
			((Buffer) entries).limit(end);
			ByteBuffer value;
			try {
				// The value slice is bounded by the temporary limit, and the limit is restored in
				// finally.
				value = entries.slice();
				value.order(entries.order());
				((Buffer) entries).position(end);
			} finally {
				((Buffer) entries).limit(entryLimit);
			}
			// A repeated id keeps its first position in the LinkedHashMap, but its value is
			// replaced by the later one.
			map.put(id, value);
			((Buffer) entries).position(nextPosition);
		}
		return map;
	}

	// Rethrows a checked exception without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The unchecked cast is erased at runtime, so a checked throwable escapes without being
		// declared. The RuntimeException return type lets callers write throw sneakyThrow(t).
		throw (T) thrown;
	}

	public static <T> T requireNonNull(T value, String message) {
		if (value == null) {
			// A null value throws NullPointerException carrying the given message.
			throw new NullPointerException(message);
		}
		return value;
	}
}
