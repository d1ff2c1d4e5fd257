/*
 * Ranks an ad by score, using level and then position to break ties. Sorting with compareTo puts
 * the highest score first, and among equal scores the lower level first, then the lower position.
 * toString builds a text form from the id, score, level and position.
 */
package com.bytedance.msdk.core.adinfo;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public class AdRank implements Comparable {
    public String adId;
    public double score;
    public int level;
    public int position;

    public AdRank(String adId, double score, int level, int position) {
        this.adId = adId;
        this.score = score;
        this.level = level;
        this.position = position;
    }

    public int getLevel() {
        return level;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Raw Comparable: the argument is cast, so comparing against anything other than an AdRank
     * throws ClassCastException.
     */
    @Override
    public int compareTo(Object o) {
        return this.compareByScore((AdRank) o);
    }

    /**
     * A non-null rank compares greater than null. Example: scores 0.9 and 0.5 return -1, so 0.9
     * comes first; equal scores with levels 1 and 3 return -1, so level 1 comes first. A NaN score
     * is neither greater nor smaller than any score, so that comparison falls through to the level
     * check.
     */
    public int compareByScore(AdRank xRank) {
        if (xRank == null) {
            return 1;
        }

        // 按照分数降序排
        if (score > xRank.getScore()) {
            return -1;
        } else if (score < xRank.getScore()) {
            return 1;
        } else {
            if (level > xRank.getLevel()) {
                return 1;
            } else if (level < xRank.getLevel()) {
                return -1;
            } else {
                if (position > xRank.getPosition()) {
                    return 1;
                } else if (position < xRank.getPosition()) {
                    return -1;
                } else {
                    return 0;
                }
            }
        }
    }

    public String getAdId() {
        return adId;
    }

    public double getScore() {
        return score;
    }


    @Override
    public String toString() {
        // Text form: the StringHelper prefix, the id, the raw score, a separator, then the level
        // and the position.
        StringBuilder sb = new StringBuilder(StringHelper.getString(""));
        UiStringHelper.appendDecodedTwoStrings(sb, adId, "");
        sb.append(score);
        sb.append(StringHelper.getString(""));
        UiStringHelper.appendIntAndDecodedTail(sb, level, "");
        return UiStringHelper.appendIntAndDecodedBuild(sb, position, "");
    }
}
