/*
 * Defines the template output formats, maps them from numeric codes or manifest strings, and
 * carries an optional JSON configuration for each. Both kinds of resolve store the parsed config
 * on the enum constant itself. The config is therefore shared by every holder of that constant and
 * is replaced by the next resolve of the same format. getConfigJsonString, getExtension and the
 * two friendly-name methods then turn a resolved constant into a JSON string, a file extension or
 * a display label.
 */
package com.drateria.sdk;

import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public interface IBiometricFormats {
    enum TemplateFormat {
        FORMAT_VERIDFP(0),
        FORMAT_NIST(1),
        FORMAT_INTERPOL(2),
        FORMAT_ZIP(3),
        FORMAT_JSON (4),
        FORMAT_ISO_4_2005(5);

        private int code;

        public static final int nStates = 5;

        /**
         * Set only by the resolve methods. It stays null until a config is resolved, and
         * getConfigJsonString then returns an empty string.
         */
        Map<String,Object> formatconfig;

         TemplateFormat(final int code) {
             this.code = code;
        }

        public int getCode() {
            return code;
        }
        public String getConfigJsonString(){return MaptoJsonString(formatconfig);}

        /**
         * Resolve the template format from the code
         * @param code Template format code identifier
         * @param config Optional JSON configuration string
         * @return The format or null if doesn't exist
         */
         public static TemplateFormat resolve(int code,String config)
        {
            Map<String,Object> configjson=null;
            // A null or empty config string leads to a null map, and so does invalid JSON.
            // resolve(int, Map) still writes that null over any earlier config.
            if (config!=null && !config.isEmpty()){
                try {
                    configjson=JsonStringtoMap(config);
                } catch (JSONException e) {
                    Log.e("IBometricFormats", "Invalid json config string in resolve");
                    configjson=null;
                }
            }
            return resolve(code,configjson);
        }
        public static TemplateFormat resolve(int code, Map<String,Object>formatconfig){
         for (TemplateFormat format : values()) {
                // For an unknown code the method returns null and leaves the config of every
                // constant untouched.
                if (format.code == code)
                {
                    format.formatconfig=formatconfig;
                    return format;
                }
            }
            return null;

        }

        /**
         * Copies only top-level keys. Nested objects and arrays stay as org.json values inside the
         * map.
         */
        public static Map<String,Object>  JsonStringtoMap(String jsonString )throws JSONException{
            Map<String,Object> configMap = new HashMap<>();
            JSONObject jobject = new JSONObject(jsonString);
            Iterator<String> iter = jobject.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                configMap.put(key, jobject.get(key));

            }
            return configMap;
        }
        public static String  MaptoJsonString(Map<String,Object> configMap ){
            // A null map gives "", while an empty map gives "{}".
            String jsonString="";
            if (configMap!=null){
                JSONObject jobject = new JSONObject(configMap);
                jsonString=jobject.toString();
            }
            return jsonString;
        }
        /**
         * Resolve the template format from the android manifest value ("NAME" or "NAME;jsonConfig")
         */
        public static TemplateFormat resolve(String format)
        {
            TemplateFormat result=null;
            // For NIST;{"k":1} parts is ["NIST", "{"k":1}"], and a plain NIST yields one part.
            String[] parts = format.split(";");
            switch(parts[0]) {

                case "VERIDFP":
                result=FORMAT_VERIDFP;
                break;

                case "NIST":
                    result=FORMAT_NIST;
                    break;

                case "INTERPOL":
                    result=FORMAT_INTERPOL;
                    break;

                case "ZIP":
                    result=FORMAT_ZIP;
                    break;
                case "ISO42005":
                    result=FORMAT_ISO_4_2005;
                    break;
                case "JSON":
                    result=FORMAT_JSON;
                    break;

                // Names are case-sensitive. Any other name, including an empty one, throws.
                default:
                    throw new IllegalArgumentException ("Invalid format: " + parts[0]);
            }
            try{
                // Config is read only when there are exactly two parts, so a config that itself
                // contains ';' is skipped. With no config, the constant keeps whatever config it
                // already had.
                if (parts.length==2){ //config is defined in the manifest
                    result.formatconfig=JsonStringtoMap(parts[1]);
                }}
            catch (JSONException e)
            {
                // The format is still returned, with its earlier config left in place.
                Log.e("IBometricFormats", "Invalid json config string in AndroidManifest");
            }

            return result;
        }
        /**
         * Get the file extension for the given format
         */
        public static String getExtension(TemplateFormat format)
        {
            // NIST, INTERPOL and ISO_4_2005 all break out of the switch and keep this ".an2"
            // default.
            String result = ".an2";
            switch (format)
            {
                case FORMAT_NIST:
                    break;
                case FORMAT_VERIDFP:
                    result = ".veridfp";
                    break;
                case FORMAT_INTERPOL:
                case FORMAT_ISO_4_2005:
                    break;
                case FORMAT_ZIP:
                    result = ".zip";
                    break;
                case FORMAT_JSON:
                    result = ".txt";
                    break;
                default:
                    result = ".unknown";
            }
            return result;
        }

        /**
         * Resolve the template format name for normal gesture based showcase
         */
        public static String resolveFriendly(TemplateFormat format)
        {
            String result = "Unknown";
            // A null format throws NullPointerException at the switch. Every constant has its own
            // label, so "Unknown" is not returned for any non-null value.
            switch (format)
            {
                case FORMAT_NIST:
                    result = "Nist";
                    break;
                case FORMAT_VERIDFP:
                    result = "Veridium FP";
                    break;
                case FORMAT_INTERPOL:
                    result = "Interpol";
                    break;
                case FORMAT_ZIP:
                    result = "ZIP (+8F)";
                    break;
                case FORMAT_ISO_4_2005:
                    result = "ISO-4 2005 (+8F)";
                    break;
                case FORMAT_JSON:
                    result = "JSON (+8F)";
                    break;
            }
            return result;
        }

        /**
         * Resolve the template format name for touchless showcase
         */
        public static String resolveFriendlyForTouchlessShowcase(TemplateFormat format)
        {
            String result = "Unknown";
            // Gives the same names as resolveFriendly, but without the "(+8F)" suffix.
            switch (format)
            {
                case FORMAT_NIST:
                    result = "Nist";
                    break;
                case FORMAT_VERIDFP:
                    result = "Veridium FP";
                    break;
                case FORMAT_INTERPOL:
                    result = "Interpol";
                    break;
                case FORMAT_ZIP:
                    result = "ZIP";
                    break;
                case FORMAT_ISO_4_2005:
                    result = "ISO-4 2005";
                    break;
                case FORMAT_JSON:
                    result = "JSON";
                    break;
            }
            return result;
        }
    }
}
