/*
 * Holds the sound-effect list that Gson fills from the JSON key soundEffectsList, with one
 * AdjustPersonSoundInfoBean per entry carrying an id, name, image resource id, gold cost and VIP
 * flags. Each entry also carries a type that picks the offset used by getReportId: type 0 maps id
 * 5 to 10005, and any other type maps it to 20005. Every entry reports item type 1 through
 * BaseItemBean.
 */
package com.dl.cycle.play.bean;

import com.google.gson.annotations.SerializedName;
import com.sdk.globals.payment.bean.BaseItemBean;

import java.util.List;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public class VoiceAdjustPersonSoundListBean {
    /**
     * Stays null when the JSON has no soundEffectsList key; the getter and setter pass the same
     * list reference in and out.
     */
    @SerializedName("soundEffectsList")
    public List<AdjustPersonSoundInfoBean> soundEffectsList;

    public List<AdjustPersonSoundInfoBean> getSoundEffectsList() {
        return soundEffectsList;
    }

    public void setSoundEffectsList(List<AdjustPersonSoundInfoBean> soundEffectsList) {
        this.soundEffectsList = soundEffectsList;
    }

    /**
     * One selectable sound effect; its fields are public, so they can be read or changed directly
     * as well as through the accessors.
     */
    public static class AdjustPersonSoundInfoBean implements BaseItemBean {
        //音色id
        @SerializedName("id")
        public int id;
        @SerializedName("name")
        public String name;
        //图片id
        @SerializedName("imageResId")
        public int imageResId;
        //需要金币数量
        @SerializedName("soundEffectsGold")
        public int soundEffectsGold;
        //是否会员
        @SerializedName("soundEffectsIsVip")
        public int soundEffectsIsVip;
        //本地数据
        public int type;
        /**
         * Stays 0 when the JSON omits this key.
         */
        @SerializedName("voiceNeedSuperVip")
        public int voiceNeedSuperVip = 0;

        public int getId() {
            return id;
        }

        public int getImageResId() {
            return imageResId;
        }

        @Override
        public int getItemType() {
            // Constant 1 for every entry, whatever its type or flags.
            return 1;
        }

        public String getName() {
            return name;
        }

        public int getReportId() {
            // Only type 0 gets the 10000 offset; every other value, negative ones included, takes
            // the 20000 branch, so id 7 with type 2 gives 20007.
            if (this.type == 0) {
                return this.id + 10000;
            } else {
                return this.id + 20000;
            }
        }

        public int getSoundEffectsGold() {
            return soundEffectsGold;
        }

        public int getSoundEffectsIsVip() {
            return soundEffectsIsVip;
        }

        public int getType() {
            return type;
        }

        public int getVoiceNeedSuperVip() {
            return voiceNeedSuperVip;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImageResId(int imageResId) {
            this.imageResId = imageResId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSoundEffectsGold(int soundEffectsGold) {
            this.soundEffectsGold = soundEffectsGold;
        }

        public void setSoundEffectsIsVip(int soundEffectsIsVip) {
            this.soundEffectsIsVip = soundEffectsIsVip;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setVoiceNeedSuperVip(int voiceNeedSuperVip) {
            this.voiceNeedSuperVip = voiceNeedSuperVip;
        }

        @Override
        public String toString() {
            // Builds text from id, name in quote characters, imageResId, soundEffectsGold and
            // soundEffectsIsVip, and ends with a closing brace; type and voiceNeedSuperVip are
            // left out.
            StringBuilder builder = new StringBuilder();
            builder.append(StringHelper.getString(""));
            UiStringHelper.appendIntAndDecodedTail(builder, this.id, "");
            UiStringHelper.appendCharAndDecodedString(builder, this.name, '\'', "");
            UiStringHelper.appendIntAndDecodedTail(builder, this.imageResId, "");
            UiStringHelper.appendIntAndDecodedTail(builder, this.soundEffectsGold, "");
            return UiStringHelper.appendCharAndBuild(builder, this.soundEffectsIsVip, '}');
        }
    }
}
