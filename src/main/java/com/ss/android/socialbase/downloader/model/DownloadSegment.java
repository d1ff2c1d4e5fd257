/*
 * Models one byte range of a download and keeps its offsets in memory, in SQLite (bindTo,
 * toContentValues, the Cursor constructor) and in a Parcel. A segment whose code is -1 is a root;
 * split divides a root's remaining bytes into consecutive children, and setParent copies the
 * root's state into each child's code. A root with children reports its progress from those
 * children in order, and canStart lets a child run only once every earlier sibling is complete.
 * The lastProgress baseline is taken by setListener or syncLastProgress, and getRemainingBytes and
 * isComplete measure from it.
 */
package com.ss.android.socialbase.downloader.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;
import com.ss.android.socialbase.downloader.logger.Logger;
import com.ss.android.socialbase.downloader.task.SegmentListener;

public class DownloadSegment implements Parcelable {
	public static final String TAG = DownloadSegment.class.getSimpleName();
	public int segmentIndex;
	/**
	 * Children made by split get -1, -2, … by position; the first child then takes the root's own
	 * state.
	 */
	public int state;
	public long startOffset;
	public long endOffset;
	public long length;
	/**
	 * Running bind position, reset to 0 on each bindTo call.
	 */
	public int bindIndex;
	public AtomicLong currentOffset;
	/**
	 * -1 marks a root; a child holds its parent's state here.
	 */
	public AtomicInteger code;
	public AtomicBoolean finished;
	/**
	 * Progress baseline that getRemainingBytes and isComplete measure from.
	 */
	public long lastProgress;
	public List<DownloadSegment> children;
	public DownloadSegment parent;
	public boolean paused;
	public SegmentListener listener;
	public DownloadSegment(Cursor cursor) {
		// A null cursor leaves every field unset, including the atomics; the getters then fall
		// back to 0, -1 or false.
		if (cursor == null) {
			return;
		}
		segmentIndex = cursor.getInt(cursor.getColumnIndex(StringHelper.getString("")));
		state = cursor.getInt(cursor.getColumnIndex(StringHelper.getString("")));
		startOffset = cursor.getLong(cursor.getColumnIndex(StringHelper.getString("")));
		int currentOffsetIndex = cursor.getColumnIndex(StringHelper.getString(""));
		// A missing column falls back to offset 0.
		if (currentOffsetIndex != -1) {
			currentOffset = new AtomicLong(cursor.getLong(currentOffsetIndex));
		} else {
			currentOffset = new AtomicLong(0);
		}
		endOffset = cursor.getLong(cursor.getColumnIndex(StringHelper.getString("")));
		int codeIndex = cursor.getColumnIndex(StringHelper.getString(""));
		// Without this column the code is -1, so the segment loads as a root.
		if (codeIndex != -1) {
			code = new AtomicInteger(cursor.getInt(codeIndex));
		} else {
			code = new AtomicInteger(-1);
		}
		// Length stays 0 when the column is absent.
		int lengthIndex = cursor.getColumnIndex(StringHelper.getString(""));
		if (lengthIndex != -1) {
			length = cursor.getLong(lengthIndex);
		}
		finished = new AtomicBoolean(false);
	}
	private DownloadSegment(SegmentBuilder builder) {
		if (builder == null) {
			return;
		}
		segmentIndex = builder.segmentIndex;
		startOffset = builder.startOffset;
		currentOffset = new AtomicLong(builder.currentOffset);
		endOffset = builder.endOffset;
		length = builder.length;
		state = builder.state;
		lastProgress = builder.lastProgress;
		// Code is set to -1 before setParent, so the segment is a root unless the builder carries
		// a parent, whose state then replaces it.
		code = new AtomicInteger(-1);
		setParent(builder.parent);
		finished = new AtomicBoolean(false);
	}
	public static final Creator<DownloadSegment> CREATOR = new Creator<DownloadSegment>() {
		@Override
		public DownloadSegment createFromParcel(Parcel source) {
			return new DownloadSegment(source);
		}
		@Override
		public DownloadSegment[] newArray(int size) {
			return new DownloadSegment[size];
		}
	};
	/**
	 * Fields are read in the order writeToParcel writes them; lastProgress, parent, children and
	 * finished are not restored, and finished stays null.
	 */
	public DownloadSegment(Parcel in) {
		segmentIndex = in.readInt();
		startOffset = in.readLong();
		currentOffset = new AtomicLong(in.readLong());
		endOffset = in.readLong();
		length = in.readLong();
		state = in.readInt();
		code = new AtomicInteger(in.readInt());
	}
	// Splits this root segment into threadCount child segments
	public List<DownloadSegment> split(int threadCount, long fileSize) {
		// Returns null for a child or a root that was already split, so a segment is split at most
		// once.
		if (!isRoot() || hasChildren()) {
			return null;
		}
		long rangeCount;
		List<DownloadSegment> segments = new ArrayList<>();
		long offset = this.getCurrentOffset();
		// Measured against lastProgress, so bytes fetched since the last sync are not handed out
		// again.
		rangeCount = getRemainingBytes(true);
		// Integer division: the remainder ends up in the last child, or in the first when the
		// recount below adjusts it.
		final long rangePerThread = rangeCount / threadCount;
		Logger.log(TAG, new StringBuilder(StringHelper.getString("")).append(rangeCount)
				.append(StringHelper.getString("")).append(rangePerThread)
				.append(StringHelper.getString("")).append(state).toString());
		// Example: start 0, current 0, end 999, remaining 1000, threadCount 3 gives 333 per child,
		// so the ranges are 0–332, 333–665 and 666–999.
		for (int i = 0; i < threadCount; i++) {
			long startRange;
			long endRange;
			long currentRange;
			if (i == 0) {
				startRange = getStartOffset();
				endRange = (offset + rangePerThread) - 1;
				currentRange = rangePerThread;
			} else if (i == threadCount - 1) {
				endRange = getEndOffset();
				startRange = offset;
				if (endRange > startRange) {
					currentRange = endRange - startRange + 1;
				} else {
					// If endOffset is not past the start (for instance 0 when the size is
					// unknown), the length comes from the remaining count instead.
					currentRange = rangeCount - i * rangePerThread;
				}
			} else {
				startRange = offset;
				endRange = (startRange + rangePerThread) - 1;
				currentRange = rangePerThread;
			}
			// Each child starts with current offset and baseline equal to its range start;
			// setParent gives it the root's state as its code.
			DownloadSegment segment = new SegmentBuilder(segmentIndex)
					.setState(-i - 1)
					.setStartOffset(startRange)
					.setCurrentOffset(offset)
					.setLastProgress(offset)
					.setEndOffset(endRange)
					.setLength(currentRange)
					.setParent(this)
					.build();
			Logger.log(TAG, new StringBuilder(StringHelper.getString("")).append(i)
					.append(StringHelper.getString("")).append(startRange).append(StringHelper.getString("")).append(offset)
					.append(StringHelper.getString("")).append(endRange).append(StringHelper.getString("")).append(currentRange)
					.toString());
			segments.add(segment);
			offset += rangePerThread;
		}
		// Adds up the lengths of every child except the first.
		int i = segments.size() - 1;
		rangeCount = 0;
		for (; i > 0; i--) {
			DownloadSegment segment = segments.get(i);
			if (segment != null) {
				rangeCount += segment.getLength();
			}
		}
		Logger.log(TAG, StringHelper.getString("").concat(String.valueOf(rangeCount)));
		DownloadSegment segment = segments.get(0);
		if (segment != null) {
			// The first child gets whatever the others do not cover. Example: 1000 − (333 + 334) =
			// 333. When endOffset is 0, fileSize defines the total.
			segment.setLength((getEndOffset() == 0 ? fileSize - getStartOffset() : getEndOffset() - getStartOffset() + 1) - rangeCount);
			segment.setState(state);
			if (listener != null) {
				// The listener is told the first child's new end and the length the root keeps for
				// itself.
				listener.onFirstSegmentChanged(segment.getEndOffset(), getLength() - rangeCount);
			}
		}
		setChildren(segments);
		return segments;
	}
	/**
	 * Binds seven values in a fixed order that must match the statement's column order.
	 */
	public void bindTo(SQLiteStatement statement) {
		if (statement == null) {
			return;
		}
		bindIndex = 0;
		statement.clearBindings();
		statement.bindLong(++bindIndex, segmentIndex);
		statement.bindLong(++bindIndex, state);
		statement.bindLong(++bindIndex, startOffset);
		// Stores aggregated progress, not the raw current offset, so a split root persists how far
		// its children got.
		statement.bindLong(++bindIndex, getProgress());
		statement.bindLong(++bindIndex, endOffset);
		statement.bindLong(++bindIndex, length);
		statement.bindLong(++bindIndex, getCode());
	}
	public ContentValues toContentValues() {
		ContentValues values = new ContentValues();
		// Each helper puts the value under the given key and returns the next column key
		String key = StringHelper.getString("");
		key = UiStringHelper.putIntContentValue(
				segmentIndex,
				values,
				key,
				"");
		key = UiStringHelper.putIntContentValue(
				state,
				values,
				key,
				"");
		// The key returned after startOffset receives the progress value.
		values.put(UiStringHelper.putLongContentValue(
				startOffset,
				values,
				key,
				""), getProgress());
		// The key chain restarts here for endOffset.
		key = StringHelper.getString("");
		key = UiStringHelper.putLongContentValue(
				endOffset,
				values,
				key,
				"");
		// The key returned after length receives the code.
		values.put(UiStringHelper.putLongContentValue(
				length,
				values,
				key,
				""), getCode());
		return values;
	}
	public boolean isRoot() {
		return getCode() == -1;
	}
	public List<DownloadSegment> getChildren() {
		return children;
	}
	public void setChildren(List<DownloadSegment> children) {
		this.children = children;
	}
	public long getCurrentOffset() {
		return currentOffset != null ? currentOffset.get() : 0;
	}
	public void setCurrentOffset(long currentOffset) {
		if (this.currentOffset != null) {
			this.currentOffset.set(currentOffset);
		} else {
			this.currentOffset = new AtomicLong(currentOffset);
		}
	}
	/**
	 * A child's code becomes the parent's state at the moment of linking; later changes to the
	 * parent's state are not copied.
	 */
	public void setParent(DownloadSegment parent) {
		this.parent = parent;
		if (this.parent != null) {
			setCode(parent.getState());
		}
	}
	/**
	 * A top-level segment can always start. A child can start only if every earlier non-null
	 * sibling is complete; it returns false when the parent has no children or does not contain
	 * this segment.
	 */
	public boolean canStart() {
		if (parent == null) {
			return true;
		}
		if (!parent.hasChildren()) {
			return false;
		}
		for (int i = 0; i < parent.getChildren().size(); i++) {
			DownloadSegment segment = parent.getChildren().get(i);
			if (segment != null) {
				int index = parent.getChildren().indexOf(this);
				if (index > i) {
					if (segment.isComplete()) {
						continue;
					}
					return false;
				}
				if (index == i) {
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * For a split root, returns the current offset of the first incomplete child, or the highest
	 * child offset once all are complete; otherwise returns its own current offset.
	 */
	public long getProgress() {
		long max = 0;
		if (isRoot() && hasChildren()) {
			for (int i = 0; i < children.size(); i++) {
				DownloadSegment segment = children.get(i);
				if (segment != null) {
					if (segment.isComplete()) {
						if (max < segment.getCurrentOffset()) {
							max = segment.getCurrentOffset();
						}
					} else {
						return segment.getCurrentOffset();
					}
				}
			}
			return max;
		} else {
			return getCurrentOffset();
		}
	}
	/**
	 * Returns the progress of the first non-null sibling after this one, or -1 when there is none
	 * or no parent.
	 */
	public long getNextSiblingProgress() {
		if (parent != null && parent.getChildren() != null) {
			boolean isNextSibling = false;
			int currentIndex = parent.getChildren().indexOf(this);
			for (int childIndex = 0; childIndex < parent.getChildren().size(); childIndex++) {
				DownloadSegment siblingSegment = parent.getChildren().get(childIndex);
				if (siblingSegment != null) {
					if (isNextSibling) {
						return siblingSegment.getProgress();
					}
					if (currentIndex == childIndex) {
						isNextSibling = true;
					}
				}
			}
		}
		return -1;
	}
	public void setCode(int code) {
		if (this.code == null) {
			this.code = new AtomicInteger(code);
		} else {
			this.code.set(code);
		}
	}
	public int getState() {
		return state;
	}
	public void setState(int state) {
		this.state = state;
	}
	public long getEndOffset() {
		return endOffset;
	}
	public void setLength(long length) {
		this.length = length;
	}
	public long getLength() {
		return length;
	}
	/**
	 * A null code reads as -1, so such a segment counts as a root.
	 */
	public int getCode() {
		return code == null ? -1 : code.get();
	}
	public boolean isFinished() {
		return finished == null ? false : finished.get();
	}
	public void setFinished(boolean finished) {
		if (this.finished == null) {
			this.finished = new AtomicBoolean(finished);
		} else {
			this.finished.set(finished);
		}
		// Finishing also drops the listener.
		listener = null;
	}
	public DownloadSegment getFirstChild() {
		// A child looks through its parent; a root looks at its own children.
		DownloadSegment parent = !isRoot() ? this.parent : this;
		if (parent != null && parent.hasChildren()) {
			DownloadSegment firstChild = parent.getChildren().get(0);
			return firstChild;
		}
		return null;
	}
	public boolean hasChildren() {
		return children != null && children.size() > 0;
	}
	public long getStartOffset() {
		return startOffset;
	}
	public void setSegmentIndex(int segmentIndex) {
		this.segmentIndex = segmentIndex;
	}
	public int getSegmentIndex() {
		return segmentIndex;
	}
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(segmentIndex);
		dest.writeLong(startOffset);
		dest.writeLong(currentOffset != null ? currentOffset.get() : 0);
		dest.writeLong(endOffset);
		dest.writeLong(length);
		dest.writeInt(state);
		dest.writeInt(code != null ? code.get() : -1);
	}
	public void setLastProgress(long lastProgress) {
		this.lastProgress = lastProgress;
	}
	/**
	 * Remaining = length − (progress − lastProgress). With progress false and nothing new since
	 * the baseline, it measures from startOffset instead. Example: length 500, start 100, progress
	 * 300 gives 300. Negative results are clamped to 0.
	 */
	public long getRemainingBytes(boolean progress) {
		long result;
		long currentProgress = getProgress();
		long needBytes = currentProgress - lastProgress;
		result = length - needBytes;
		if (!progress && needBytes == 0) {
			result = length - (currentProgress - startOffset);
		}
		Logger.log(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(length)
				.append(StringHelper.getString("")).append(getProgress())
				.append(StringHelper.getString("")).append(lastProgress)
				.append(StringHelper.getString("")).append(result).toString());
		return result < 0 ? 0 : result;
	}
	public boolean isComplete() {
		long baseProgress = startOffset;
		// A root whose baseline has moved past its start measures from that baseline; every other
		// segment measures from startOffset.
		if (isRoot() && lastProgress > startOffset) {
			baseProgress = lastProgress;
		}
		return (getProgress() - baseProgress) >= length;
	}
	public void syncLastProgress() {
		lastProgress = getProgress();
	}
	/**
	 * For a segment with children, the total is the sum of each child's progress beyond its own
	 * start.
	 */
	public long getDownloadedBytes() {
		long result = getProgress() - startOffset;
		if (hasChildren()) {
			result = 0;
			for (int i = 0; i < children.size(); i++) {
				DownloadSegment child = children.get(i);
				if (child != null) {
					result += (child.getProgress() - child.getStartOffset());
				}
			}
		}
		return result;
	}
	public void setPaused(boolean paused) {
		this.paused = paused;
	}
	public void setListener(SegmentListener listener) {
		this.listener = listener;
		// Attaching a listener resets the progress baseline to current progress.
		syncLastProgress();
	}
	/**
	 * Holds values for the private constructor, which wraps currentOffset in an atomic and derives
	 * code from parent.
	 */
	public static class SegmentBuilder {
		public int segmentIndex;
		public int state;
		public long startOffset;
		public long currentOffset;
		public DownloadSegment parent;
		public long endOffset;
		public long length;
		public long lastProgress;
		public SegmentBuilder(int segmentIndex) {
			this.segmentIndex = segmentIndex;
		}
		public SegmentBuilder setEndOffset(long endOffset) {
			this.endOffset = endOffset;
			return this;
		}
		public SegmentBuilder setLength(long length) {
			this.length = length;
			return this;
		}
		public SegmentBuilder setState(int state) {
			this.state = state;
			return this;
		}
		public SegmentBuilder setLastProgress(long lastProgress) {
			this.lastProgress = lastProgress;
			return this;
		}
		public SegmentBuilder setCurrentOffset(long currentOffset) {
			this.currentOffset = currentOffset;
			return this;
		}
		public SegmentBuilder setStartOffset(long startOffset) {
			this.startOffset = startOffset;
			return this;
		}
		public SegmentBuilder setParent(DownloadSegment parent) {
			this.parent = parent;
			return this;
		}
		public DownloadSegment build() {
			return new DownloadSegment(this);
		}
	}
}
