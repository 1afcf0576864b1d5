package com.solnofen.data.api;

import com.solnofen.data.bean.AggregationResult;
import com.solnofen.data.bean.Area;
import com.solnofen.data.bean.BarQuantityVO;
import com.solnofen.data.bean.Category;
import com.solnofen.data.bean.DrawingFeatureResult;
import com.solnofen.data.bean.DrawingSheet;
import com.solnofen.data.bean.DrawingSplitLayout;
import com.solnofen.data.bean.ElementIdWithName;
import com.solnofen.data.bean.ElementQuantitySchemaItem;
import com.solnofen.data.bean.ElementQuantityVO;
import com.solnofen.data.bean.ElementWithRelatives;
import com.solnofen.data.bean.Floor;
import com.solnofen.data.bean.Link;
import com.solnofen.data.bean.MEPSystem;
import com.solnofen.data.bean.MaterialInfo;
import com.solnofen.data.bean.ParentAndSiblingElements;
import com.solnofen.data.bean.Property;
import com.solnofen.data.bean.PropertyModifyDto;
import com.solnofen.data.bean.QuantityTargetTypeWithIds;
import com.solnofen.data.bean.QueryElementIdsParam;
import com.solnofen.data.bean.RfaFamilyType;
import com.solnofen.data.bean.RfaFamilyTypeProperty;
import com.solnofen.data.bean.Room;
import com.solnofen.data.bean.RoomWithElementIds;
import com.solnofen.data.bean.Tree;
import com.solnofen.data.bean.View;
import com.solnofen.data.enums.DataExceptionCode;
import com.solnofen.data.enums.QuantityAggregateNodeType;
import com.solnofen.data.enums.QuantityType;
import com.solnofen.data.enums.ToleranceType;
import com.solnofen.data.exception.DataExceptionFactory;

import java.util.List;
import java.util.Map;

import lombok.NonNull;

/**
 * Implementations override only what their model type supports. Every default method throws
 * instead, so callers must expect an exception from any of them. Overloads without appKey are
 * separate methods, not delegations to the appKey versions.
 */
public interface SingleModelService {
	
	/**
	 * 获取模型图元id
	 * @param fileId 文件id
	 * @param queryElementIdsParam property过滤条件
	 * @param appKey
	 */
    List<String> listElements(Long fileId, QueryElementIdsParam queryElementIdsParam, @NonNull String appKey);

	/**
	 * 获取模型图元Property信息
	 * @param fileId 文件id
	 * @param elementId 构件id
	 * @param annoSupport 是否获取批注数据
	 * @param appKey
	 */    
    Property getProperty(Long fileId, String elementId, boolean annoSupport, @NonNull String appKey);

	/**
	 * 获取多个构件批量Property信息
	 * @param fileId 文件id
	 * @param elementIds elementId list
	 * @param annoSupport 是否获取批注数据
	 * @param appKey
	 */  
    List<Property> getProperties(Long fileId, List<String> elementIds, boolean annoSupport, @NonNull String appKey);

    /**
     * 获取多个构件共同Property信息
     */
    default Property getCommonProperties(Long fileId, List<String> elementIds, boolean includeOverrides,
                                         @NonNull String appKey) {
        // Throws a plain UnsupportedOperationException rather than the SolnofenRuntimeException
        // that DataExceptionFactory builds for the other defaults. A handler that catches only
        // that type misses this one.
        throw new UnsupportedOperationException();
    }
    
    /**
	 * 获取模型图元材料信息
	 * @param fileId 文件id
	 * @param elementId 构件id
	 * @param appKey
	 */    
    List<MaterialInfo> getMaterials(Long fileId, String elementId, @NonNull String appKey);
    
    /**
	 * V1版本，获取模型四层分类树信息
	 * @param fileId 文件id
	 */    
    @Deprecated
    List<Category> getTreeV1(Long fileId);

    /**
     * V1版本，获取模型四层分类树信息
     * @param fileId
     */
    @Deprecated
    List<Category> getTreeV1(Long fileId, @NonNull String appKey);

    /**
	 * V2版本，获取模型四层分类树信息
	 * @param fileId 文件id
	 */
    List<Tree.TreeNode> getTreeV2(Long fileId);

    /**
     * This overload also takes appKey, and it must be implemented separately from the one above.
     */
    List<Tree.TreeNode> getTreeV2(Long fileId, @NonNull String appKey);

    /**
     * Returns a whole Tree rather than the node list that getTreeV2 returns.
     */
    Tree getLonghuTongTree(Long fileId);
    
    /**
	 * 获取楼层信息，必须基于模型树才可以获取
	 * @param fileId 文件id
	 * @param oss 是否上传至oss
	 * @param appKey
	 */ 
    List<Floor> listFloors(Long fileId, boolean oss, boolean includeHiddenFloor, @NonNull String appKey);
    
    /**
	 * 获取楼层信息，必须基于模型树才可以获取
	 * @param fileId 文件id
	 * @param oss 是否上传至oss
	 */ 
    List<Floor> listFloors(Long fileId, boolean oss, boolean includeHiddenFloor);
    
    /**
	 * 获取Rfa族类型属性字段
	 * @param fileId 文件id
	 * @param appKey
	 */ 
    List<String> listRfaFamilyTypePropertyKeys(Long fileId, @NonNull String appKey);
    
    /**
	 * 获取Rfa族类型信息
	 * @param fileId 文件id
	 * @param appKey
	 */ 
    List<RfaFamilyType> listRfaFamilyTypes(Long fileId, @NonNull String appKey);
    
    /**
	 * 获取Rfa族类型属性信息
	 * @param fileId 文件id
	 * @param appKey
	 */ 
    RfaFamilyTypeProperty getRfaFamilyTypeProperty(Long fileId, String familyTypeId, @NonNull String appKey);
    
    /**
     * The text goes to DataExceptionFactory as a format argument, not as the message. It shows up
     * only if the UNSUPPORTED_OPERATION format has a placeholder for it.
     */
    default List<View> getViews(Long fileId, @NonNull String appKey) {
    	throw DataExceptionFactory.create(DataExceptionCode.UNSUPPORTED_OPERATION, "Type not supported!");
    }
    
    /**
     * Both getDrawingSheets overloads throw by default. Overriding one still leaves the other
     * unsupported.
     */
    default List<DrawingSheet> getDrawingSheets(Long fileId, @NonNull String appKey) {
    	throw DataExceptionFactory.create(DataExceptionCode.UNSUPPORTED_OPERATION, "Type not supported!");
    }
    
    default List<DrawingSheet> getDrawingSheets(Long fileId) {
    	throw DataExceptionFactory.create(DataExceptionCode.UNSUPPORTED_OPERATION, "Type not supported!");
    }
    
    /**
     * 获取当前楼层内所有rooms长度、面积、高度及边界多边形顶点坐标
     * @param fileId 文件id
     * @param floorId 楼层id
     * @param appKey
     */
	default List<Room> getRoomsByFloorId(Long fileId, String floorId, @NonNull String appKey) {
    	// Overriding this appKey variant does not make the variant without appKey work. Each pair
    	// of getRoomsByFloorId, getRoom, getAreasByFloorId and getArea must be overridden on its
    	// own.
    	throw DataExceptionFactory.create(DataExceptionCode.UNSUPPORTED_OPERATION, "Rooms not supported!");
    }
	
	/**
     * 获取当前楼层内所有rooms长度、面积、高度及边界多边形顶点坐标
     * @param fileId 文件id
     * @param floorId 楼层id
     */
	default List<Room> getRoomsByFloorId(Long fileId, String floorId) {
    	throw DataExceptionFactory.create(DataExceptionCode.UNSUPPORTED_OPERATION, "Rooms not supported!");
    }
	
	/**
     * 获取当前图元所在的room
     */
	 List<Room> getRoomByElementId(Long fileId, String floorId, @NonNull String appKey, ToleranceType tolZ, ToleranceType tolXY);
	 
	 /**
     * 获取当前所有房间和图元的关联信息
     */
	 default List<RoomWithElementIds> getRoomIdWithElementIds(Long fileId, @NonNull String appKey, ToleranceType tolZ, ToleranceType tolXY) {
    	// getRoomByElementId is abstract, but this bulk mapping throws by default. So per-element
    	// room lookup can work while this method does not.
    	throw DataExceptionFactory.create(DataExceptionCode.UNSUPPORTED_OPERATION, "Rooms with elementIds not supported!");
    }
	
	/**
     * 获取当前房间的属性信息
     * @param fileId 文件id
     * @param roomId 房间id
     * @param appKey
     */
	default Room getRoom(Long fileId, String roomId, @NonNull String appKey) {
    	throw DataExceptionFactory.create(DataExceptionCode.UNSUPPORTED_OPERATION, "Room property not supported!");
    }
	
	/**
     * 获取当前房间的属性信息
     * @param fileId 文件id
     * @param roomId 房间id
     */
	default Room getRoom(Long fileId, String roomId) {
    	throw DataExceptionFactory.create(DataExceptionCode.UNSUPPORTED_OPERATION, "Room property not supported!");
    }
	
	/**
     * 获取当前楼层内所有arearoom长度、面积、高度及边界多边形顶点坐标
     * @param fileId 文件id
     * @param floorId 楼层id
     * @param appKey
     */
	default List<Area> getAreasByFloorId(Long fileId, String floorId, @NonNull String appKey) {
    	throw DataExceptionFactory.create(DataExceptionCode.UNSUPPORTED_OPERATION, "Areas not supported!");
    }
	
	/**
     * 获取当前楼层内所有area长度、面积、高度及边界多边形顶点坐标
     * @param fileId 文件id
     * @param floorId 楼层id
     */
	default List<Area> getAreasByFloorId(Long fileId, String floorId) {
    	throw DataExceptionFactory.create(DataExceptionCode.UNSUPPORTED_OPERATION, "Areas not supported!");
    }
	
	/**
     * 获取当前area的属性信息
     * @param fileId 文件id
     * @param areaId 面房间id
     * @param appKey
     */
	default Area getArea(Long fileId, String areaId, @NonNull String appKey) {
    	throw DataExceptionFactory.create(DataExceptionCode.UNSUPPORTED_OPERATION, "Area property not supported!");
    }
	
	/**
     * 获取当前area的属性信息
     * @param fileId 文件id
     * @param areaId area id
     */
	default Area getArea(Long fileId, String areaId) {
    	throw DataExceptionFactory.create(DataExceptionCode.UNSUPPORTED_OPERATION, "Area property not supported!");
    }
	
	/**
     * 获取模型中所有links列表
     * @param fileId 文件id
     * @param appKey
     */
	default List<Link> getLinks(Long fileId, @NonNull String appKey) {
    	throw DataExceptionFactory.create(DataExceptionCode.UNSUPPORTED_OPERATION, "Links not supported!");
    }

    /**
     * 获取图元Element工程量schema
     * @param fileId
     * @param elementId
     * @param type
     * @param appKey
     */
    default List<ElementQuantitySchemaItem> getElementQuantitySchema(Long fileId, String elementId, QuantityType type, boolean oss, @NonNull String appKey) {
        throw DataExceptionFactory.create(DataExceptionCode.UNSUPPORTED_OPERATION, "Element quantity schema not supported!");
    };

    /**
     * 获取图元element工程量
     * @param fileId
     * @param elementId
     * @param type
     * @param appKey
     */
    default ElementQuantityVO getElementQuantity(Long fileId, String elementId, QuantityType type, boolean oss, @NonNull String appKey) {
        // getElementQuantity and getBarQuantity throw with the same text, so the message alone
        // does not tell which one was called.
        throw DataExceptionFactory.create(DataExceptionCode.UNSUPPORTED_OPERATION, "Quantities not supported!");
    }

    /**
     * 获取图元element钢筋工程量
     * @param fileId
     * @param elementId
     * @param appKey
     */
    default BarQuantityVO getBarQuantity(Long fileId, String elementId, boolean oss, @NonNull String appKey) {
        throw DataExceptionFactory.create(DataExceptionCode.UNSUPPORTED_OPERATION, "Quantities not supported!");
    }

    /**
     * 获取自定义树形结构
     * @param fileId
     * @param desiredHierarchy
     * @param customizedNodeKeys
     * @param appKey
     */
    default Tree getCustomizedTree(Long fileId, List<String> desiredHierarchy, Map<String, String> customizedNodeKeys, @NonNull String appKey) {
        throw DataExceptionFactory.create(DataExceptionCode.UNSUPPORTED_OPERATION, "Customized tree not supported!");
    }
    
    /**
	 * 获取模型图元子构件id
	 * @param fileId 文件id
	 * @param elementId 父elementId
	 * @param appKey
	 */
    List<ElementIdWithName> getChildElementIds(Long fileId, String elementId, @NonNull String appKey);
    
    /**
	 * 批获取量模型图元子构件id
	 * @param fileId 文件id
	 * @param elementIds 父elementId集合
	 * @param appKey
	 */
    List<ElementWithRelatives> getChildElementIds(Long fileId, List<String> elementIds, @NonNull String appKey);
    
    /**
	 * 获取模型图元父构件id和同层构件id
	 * @param fileId 文件id
	 * @param elementId 子elementId
	 * @param appKey
	 */
    ParentAndSiblingElements getParentAndSiblings(Long fileId, String elementId, @NonNull String appKey);

    /**
     * 批量更新图元属性信息
     * @param fileId
     * @param elementId
     * @param properties
     * @param appKey
     */
    void modifyElement(Long fileId, String elementId, List<PropertyModifyDto> properties, @NonNull String appKey);

    /**
     * 获取约束工程量汇总信息
     * @param fileId
     * @param nodeAggregates
     * @param elementIds
     * @param isDetail
     */
	AggregationResult getQuantities(Long fileId,  List<QuantityAggregateNodeType> nodeAggregates, 
			List<QuantityTargetTypeWithIds> elementIds, boolean isDetail, @NonNull String appKey);

	
	/**
     * 获取图元element在图纸中的映射信息
     * @param fileId
     * @param elementId
     * @param appKey
     */
    List<DrawingSheet> getDrawingsIncludingElement(Long fileId, String elementId, @NonNull String appKey);
    
    /**
     * 获取平立面图片切割框坐标
     * @param fileId
	 * @param appKey
     */
    List<DrawingSplitLayout> getDrawingSplitFrames(Long fileId, @NonNull String appKey);
    
    /**
     * 获取MEP的元器件
     * @param fileId
     * @param systemType
     * @param systemName
     */
    List<MEPSystem> getMEPSystems(Long fileId, @NonNull String appKey, String systemType, String systemName);
    
    /**
     * 获取图纸特征信息
     * @param fileId
     * @param appKey
     */
    DrawingFeatureResult getDrawingFeatureResult(Long fileId, @NonNull String appKey);
}
