/*
 * Answers each property query by running an external command made of a fixed prefix plus the key,
 * and reading the first line the command prints. Every typed getter shares runCommandForOutput and
 * differs only in how it parses that line. Each falls back to 0 or false when the output is empty,
 * null or unparsable. Nothing is cached, so every call starts a new process.
 */
package com.bytedance.sdk.openadsdk.ats.sysprop;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.bytedance.sdk.component.property.PropertyProvider;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import app.download.core.StringHelper;

/**
 * 通过 shell 工具的方式获取属性值
 */
public class ShellPropertyReader implements PropertyProvider {
    /**
     * Runs a command built from a fixed prefix and the given key and returns
     * the first line of its output, or an empty string on failure.
     */
    @SuppressLint("[ByDesign12.1]UsingRuntimeExec")
    private String runCommandForOutput(String command) {
        String result = "";
        Process process = null;
        BufferedReader reader = null;

        try {
            // Runtime.exec(String) splits the command on whitespace, so a key containing spaces
            // becomes several arguments.
            process = Runtime.getRuntime().exec(StringHelper.getString("") + command);
            reader = new BufferedReader(
                    new InputStreamReader(process.getInputStream()), 1024);

            // readLine returns null when the process prints nothing, so the result can be null as
            // well as empty.
            result = reader.readLine();
        } catch (Throwable e) {
            LogUtils.logError(StringHelper.getString(""),
                    StringHelper.getString("") + command, e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    LogUtils.logError(StringHelper.getString(""),
                            StringHelper.getString(""), e);
                }
            }

            // The process is destroyed whether or not reading succeeded, so no child process is
            // left running.
            if (process != null) {
                try {
                    process.destroy();
                } catch (Throwable throwable) {
                    // do nothing
                }
            }
        }

        return result;
    }

    @Override
    @ATSMethod(3)
    public long getLong(String key) {
        String result = runCommandForOutput(key);
        if (!TextUtils.isEmpty(result)) {
            try {
                // For example, an output of 12345 yields 12345, while 12.5 or a trailing word
                // makes parseLong throw and yields 0.
                return Long.parseLong(result);
            } catch (Exception e) {
                return 0;
            }
        }

        return 0;
    }

    @Override
    @ATSMethod(4)
    public boolean getBoolean(String key) {
        String result = runCommandForOutput(key);
        if (!TextUtils.isEmpty(result)) {
            try {
                // parseBoolean never throws; it yields true only for the text true in any letter
                // case, so outputs such as 1 or yes become false.
                return Boolean.parseBoolean(result);
            } catch (Exception e) {
                return false;
            }
        }

        return false;
    }

    @Override
    @ATSMethod(1)
    public String getString(String key) {
        // Unlike the typed getters, this passes a null or empty result straight through.
        return runCommandForOutput(key);
    }

    @Override
    @ATSMethod(5)
    public void setString(String key, String value) {

    }

    @Override
    @ATSMethod(2)
    public int getInt(String key) {
        String result = runCommandForOutput(key);
        if (!TextUtils.isEmpty(result)) {
            try {
                return Integer.parseInt(result);
            } catch (Exception e) {
                return 0;
            }
        }

        return 0;
    }
}
