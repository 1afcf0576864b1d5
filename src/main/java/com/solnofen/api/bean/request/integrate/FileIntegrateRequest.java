/*
 * Carries the parameters of a model merge, including sources, floor mappings, property overrides
 * and sort orders. The config string holds a JSON object of string pairs. getInternalConfigMap
 * parses it the first time it is read and caches the result in internalConfigMap, and setConfig
 * clears that cache. hasConfig, isConfigSetTrue and getConfig all read through the cached map, and
 * sortedConfig writes the map back out with its keys in order.
 */
package com.solnofen.api.bean.request.integrate;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import lombok.Data;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.lang3.StringUtils;

/**
 * 描述     模型合并请求对象
 */
@Data
public class FileIntegrateRequest {

    private Byte priority;
    private List<IntegrateSource> sources;
    private List<FloorMappingItem> floorMapping;
    private List<ElementPropertyOverride> propertyOverrides;
    private List<String> floorSort;
    private List<String> specialtySort;
    private String callback;

    /**
     * 合并结果文件id
     */
    private String sourceId;

    /**
     * 合并结果文件名
     */
    private String name;

    /**
     * 规则文件列表
     */
    private List<Long> ruleFileIds;

    /**
     * 合并参数设置，json字符串
     */
    private String config;

    /**
     * 父合并id
     */
    private Long parentIntegrateId;

    /**
     * 合并参数对象
     */
    private Map<String, String> internalConfigMap;

    private Long projectId;

    private String inputParameterFileObjectKey;

    private String configFileObjectKey;

    private String configDigest;

    public void setConfig(String config){
        this.config = config;
        // Clearing the cache makes the next lookup reparse the new string; otherwise lookups would
        // keep returning values parsed from the old config.
        internalConfigMap = null;
    }

    /**
     * 获取到configMap
     */
    public Map<String,String> getInternalConfigMap(){
        if(internalConfigMap == null){
            // A null, empty or whitespace-only config gives an empty map, so lookups return false
            // or the default value instead of parsing.
            if(StringUtils.isBlank(config)){
                internalConfigMap = new HashMap<>();
            }else {
                internalConfigMap = JSON.parseObject(config, new TypeReference<Map<String,String>>(){});
            }
        }
        return internalConfigMap;
    }

    /**
     * 某个配置是否为true
     */
    public boolean isConfigSetTrue(String configKey){
        return hasConfig(configKey,"true");
    }

    /**
     * 是否存在对应的配置
     * @param key 配置的key
     * @param value null时，不比对value，只比对key，否则比对value
     */
    public boolean hasConfig(String key,String value){
        Map<String, String> internalConfigMap = getInternalConfigMap();
        // When value is null, only the key's presence counts; otherwise the stored value must
        // match ignoring case, so {"merge":"TRUE"} passes isConfigSetTrue("merge").
        return internalConfigMap.containsKey(key) && (value == null || value.equalsIgnoreCase(internalConfigMap.get(key)));
    }

    /**
     * 获取配置
     */
    public String getConfig(String key,String defaultValue){
        return getInternalConfigMap().getOrDefault(key,defaultValue);
    }

    public String sortedConfig() {
        if(StringUtils.isBlank(config)){
            return null;
        }
        // TreeMap orders keys by natural string order, so the same pairs in any order give the
        // same text: {"b":"1","a":"2"} becomes {"a":"2","b":"1"}.
        TreeMap<String,String> treeMap = new TreeMap<>(getInternalConfigMap());
        return JSONObject.toJSONString(treeMap);
    }

    @Override
    public String toString() {
        // Leaves out the object keys and configDigest; internalConfigMap prints null until a
        // getter has parsed config.
        return "FileIntegrateRequest{" +
                "priority=" + priority +
                ", sources=" + sources +
                ", floorMapping=" + floorMapping +
                ", propertyOverrides=" + propertyOverrides +
                ", floorSort=" + floorSort +
                ", specialtySort=" + specialtySort +
                ", callback='" + callback + '\'' +
                ", sourceId='" + sourceId + '\'' +
                ", name='" + name + '\'' +
                ", ruleFileIds=" + ruleFileIds +
                ", config='" + config + '\'' +
                ", parentIntegrateId=" + parentIntegrateId +
                ", internalConfigMap=" + internalConfigMap +
                ", projectId=" + projectId +
                '}';
    }
}
