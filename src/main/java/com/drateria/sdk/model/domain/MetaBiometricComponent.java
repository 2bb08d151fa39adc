/*
 * Describes one biometric component: its uid, whether it is optional, a capture intent, an enabled
 * flag, and an optional validator class name, dependency, template format and capture config. The
 * main constructor parses these from a comma-separated key=value string and rejoins fragments so
 * that a uid may contain commas. validatePlatformSupport loads the validator class by name and
 * asks it whether the device supports the component, throwing when a required component fails.
 * createIntent copies the stored intent with a new action, and hashCode depends only on uid.
 */
package com.drateria.sdk.model.domain;

import android.content.Context;
import android.content.Intent;

import com.drateria.sdk.IBiometricFormats;
import com.drateria.sdk.IBiometricsValidator;
import com.drateria.sdk.SDKInitializationException;
import com.drateria.sdk.core.help.ArrayHelper;
import com.drateria.sdk.core.help.StringHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MetaBiometricComponent {
    private static final String EMPTY_STRING = "";

    private final boolean optional;
    private final String uid;
    private final Intent intent;
    /**
     * Starts true. setEnabled allows turning it off only when optional is true.
     */
    private boolean enabled = true;

    /**
     * An empty or whitespace value means there is no validator, and validatePlatformSupport then
     * returns true without loading anything.
     */
    private String validatorClassName = EMPTY_STRING;
    private String dependency;
    private IBiometricFormats.TemplateFormat format;
    private String capture_config;

    /**
     * Copies field by field. The intent and format references are shared with the source rather
     * than duplicated.
     */
    public MetaBiometricComponent(MetaBiometricComponent metaBio) {
        this.optional = metaBio.isOptional();
        this.intent = metaBio.intent;
        this.uid = metaBio.uid;
        this.enabled = metaBio.isEnabled();
        this.validatorClassName = metaBio.validatorClassName;
        this.dependency = metaBio.dependency;
        this.format = metaBio.format;
        this.capture_config = metaBio.capture_config;
    }

    public MetaBiometricComponent(String config, Intent intent) throws IllegalArgumentException {
        if (config == null) throw new IllegalArgumentException("config is null");

        this.intent = intent;
        // For example, "uid=a,b,optional=true" splits into [uid=a, b, optional=true]. The fragment
        // b has no '=', so the loop appends it to the previous entry, giving [uid=a,b,
        // optional=true].
        String[] configArr = config.split(",");

        // in case uid contains a comma (",") we need extra checks
        List<String> configArrList = new ArrayList<>();
        for (String val : configArr) {
            // A fragment without '=' at the very start is kept as its own entry, because there is
            // no earlier entry to join it to.
            if (val.indexOf('=') == -1 && !configArrList.isEmpty()) {
                // seems like a part of the uid that happens to contain a comma
                String newVal = configArrList.get(configArrList.size() - 1) + "," + val;
                configArrList.set(configArrList.size() - 1, newVal);
            } else {
                configArrList.add(val);
            }
        }
        // Copies the joined entries back into a String[] for the key lookups below.
        configArr = Arrays.copyOf(configArrList.toArray(), configArrList.size(), String[].class);

        String uidRaw = ArrayHelper.findFirstPrefixInStrArr("uid", configArr);
        // A missing, blank or value-less uid entry is rejected. uidRaw is trimmed in place inside
        // the condition, so the checks and the message use the trimmed text.
        if (uidRaw == null ||
                EMPTY_STRING.equals(uidRaw = uidRaw.trim()) ||
                uidRaw.split("=").length < 2
                ) {
            throw new IllegalArgumentException("Parsed uid is invalid: " + uidRaw);
        }
        // Only the text between the first and second '=' is kept, so "uid=a=b" yields "a".
        this.uid = uidRaw.split("=")[1];

        // optional defaults to false when the entry is missing or has no value. parseBoolean gives
        // true only for "true" in any letter case, so "optional=yes" gives false.
        String isOptionalRaw = ArrayHelper.findFirstPrefixInStrArr("optional", configArr);
        if (isOptionalRaw != null &&
                !EMPTY_STRING.equals(isOptionalRaw = isOptionalRaw.trim()) &&
                isOptionalRaw.split("=").length > 1
                ) {
            this.optional = Boolean.parseBoolean(isOptionalRaw.split("=")[1]);
        } else {
            this.optional = false;
        }

        // This check comes after the uid and optional parsing, so a bad uid is reported before a
        // null intent.
        if (intent == null) throw new IllegalArgumentException("intent is null");

        String validatorClassNameRaw = ArrayHelper.findFirstPrefixInStrArr("validator", configArr);
        if (validatorClassNameRaw != null &&
                !EMPTY_STRING.equals(validatorClassNameRaw = validatorClassNameRaw.trim()) &&
                validatorClassNameRaw.split("=").length > 1
                ) {
            this.validatorClassName = validatorClassNameRaw.split("=")[1];
        }

        String dependency = ArrayHelper.findFirstPrefixInStrArr("dependency", configArr);
        if(dependency != null && !EMPTY_STRING.equals(dependency.trim()) &&  dependency.trim().split("=").length > 1) {
            this.dependency = dependency.trim().split("=")[1];
        }

        // Defaults to FORMAT_VERIDFP. When a format entry has a value, whatever
        // TemplateFormat.resolve returns for it replaces the default.
        this.format = IBiometricFormats.TemplateFormat.FORMAT_VERIDFP;
        String format = ArrayHelper.findFirstPrefixInStrArr("format", configArr);
        if(format != null && !EMPTY_STRING.equals(format.trim()) &&  format.trim().split("=").length > 1) {
            this.format = IBiometricFormats.TemplateFormat.resolve(format.trim().split("=")[1]);
        }

        // set default config if not specified
        this.capture_config = "4F";
        // As with the other keys, only the part after the first '=' is kept.
        String capture_config = ArrayHelper.findFirstPrefixInStrArr("capture_config", configArr);
        if(capture_config != null && !EMPTY_STRING.equals(capture_config.trim()) &&  capture_config.trim().split("=").length > 1) {
            this.capture_config = capture_config.trim().split("=")[1];
        }
    }

    /**
     * Skips all parsing. validatorClassName stays empty, so validatePlatformSupport returns true
     * at once, and dependency, format and capture_config stay null.
     */
    public MetaBiometricComponent(String uid, boolean optional, Intent componentCaptureIntent) {
        this.optional = optional;
        this.uid = uid;
        this.intent = componentCaptureIntent;
    }

    public Intent createIntent(String actionName) {
        // Works on a copy so that setting the action leaves the stored intent unchanged. The
        // stored intent must be non-null, which the parsing constructor checks.
        Intent res = new Intent(this.intent);
        res.setAction(actionName);
        return res;
    }

    public String getUID() {
        return uid;
    }

    public boolean isOptional() {
        return optional;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        // Enabling is always allowed. Disabling a required component throws IllegalAccessError,
        // which is an Error rather than an Exception.
        if (enabled || optional) {
            this.enabled = enabled;
        } else {
            throw new IllegalAccessError("Attempting to disable non-optional component.");
        }
    }

    // called by SDK to filter out components that are not supported by the platform. Platform support is determined by component's validator
    public boolean validatePlatformSupport(Context androidContext) throws SDKInitializationException {
        if (!StringHelper.isNullOrWhiteSpace(validatorClassName)) {
            try {
                // Builds the validator through its no-argument constructor. The class must
                // implement IBiometricsValidator, otherwise the cast throws a ClassCastException
                // that none of the catch blocks below handle.
                IBiometricsValidator biovalid = (IBiometricsValidator) Class.forName(validatorClassName).newInstance();
                boolean validationResult = biovalid.validate(androidContext);
                // A required component that fails validation throws. The message is the
                // validator's fail reason when that is non-empty, or else a default naming the
                // uid. An optional component just returns false.
                if (!this.isOptional() && !validationResult) {
                    throw new SDKInitializationException(
                            biovalid.getValidationFailReason().isEmpty() ?
                                    "Required biometric component " + this.getUID() + " is not supported on this device" :
                                    biovalid.getValidationFailReason()
                    );
                }
                return validationResult;
            } catch (InstantiationException ie) {
                ie.printStackTrace();
                return false;
            } catch (IllegalAccessException iae) {
                iae.printStackTrace();
                return false;
            } catch (ClassNotFoundException cfe) {
                cfe.printStackTrace();
                return false;
            }
        }
        return true;
    }

    public String getDependency() {
        return dependency;
    }

    public IBiometricFormats.TemplateFormat getFormat() {
        return format;
    }

    public String getCaptureConifg() { return capture_config; }

    //let hashmap use the uid as key
    @Override
    public int hashCode() {
        // Depends on uid alone, so uid must be non-null. The parsing constructor guarantees this.
        return this.uid.hashCode();
    }

    @Override
    public String toString() {
        String res = "";
        res += "MetaBiometricComponent{ ";
        res += "uid='" + this.uid + '\'';
        res += ", optional=" + this.optional;
        res += ", enabled=" + this.enabled;
        res += ", dependency=" + this.dependency;
        res += ", format=" + this.format;
        res += ", capture_config=" + this.capture_config;
        res += '}';
        return res;
    }


}
