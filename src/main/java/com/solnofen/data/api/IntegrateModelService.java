package com.solnofen.data.api;

import com.solnofen.data.bean.Area;
import com.solnofen.data.bean.CustomizedTree;
import com.solnofen.data.bean.DrawingFileInfo;
import com.solnofen.data.bean.DrawingSheet;
import com.solnofen.data.bean.ElementIdWithBoundingBox;
import com.solnofen.data.bean.ElementIdWithFileId;
import com.solnofen.data.bean.ElementsWithBoundingBox;
import com.solnofen.data.bean.FileIdHashWithElementIds;
import com.solnofen.data.bean.FileViews;
import com.solnofen.data.bean.Floor;
import com.solnofen.data.bean.IntegrateFileData;
import com.solnofen.data.bean.LinkGraphNode;
import com.solnofen.data.bean.MaterialInfo;
import com.solnofen.data.bean.Property;
import com.solnofen.data.bean.PropertyFilterGroupAndKeysPair;
import com.solnofen.data.bean.PropertyModifyDto;
import com.solnofen.data.bean.QueryElementIdsParam;
import com.solnofen.data.bean.Room;
import com.solnofen.data.bean.RoomWithElementIdFileIds;
import com.solnofen.data.bean.Tree;
import com.solnofen.data.enums.DataExceptionCode;
import com.solnofen.data.enums.ToleranceType;
import com.solnofen.data.exception.DataExceptionFactory;

import java.util.List;
import java.util.Map;

import lombok.NonNull;

/**
 * 整合文档查询服务
 *
 */
public interface IntegrateModelService {
    /**
     * 按照指定条件分页分批获取构件
     *
     * @param integrateId                   整合文档的ID
     * @param queryElementIdsParams 筛选条件、分页参数对象
     * @param appKey                    OpenAPI已开通图模一体化解析的AppKey
     * @return 构件ID列表及总数
     */
    ElementsWithBoundingBox listElements(Long integrateId, QueryElementIdsParam queryElementIdsParams, @NonNull String appKey);

    /**
     * 获取单个构件属性
     *
     * @param integrateId                   整合文档的ID
     * @param fileId the id of the sub document in the integrated document
     * @param elementId      构件ID
     * @param showModified whether show modified properties
     * @param appKey                    OpenAPI已开通图模一体化解析的AppKey
     * @return 单构件族属性树
     */
    Property getProperty(Long integrateId, String fileId, String elementId, boolean showModified, @NonNull String appKey);

    /**
     * 批量获取构件的属性结构
     *
     * @param integrateId                        整合文档模型的ID
     * @param fileIdHashWithElementIdsList 子文档ID及ElementId对象列表
     * @param filter                     筛选条件
     * @param showModified              whether show modified properties
     * @param appKey                         OpenAPI已开通图模一体化解析的AppKey
     * @return 构件属性列表
     */
    List<Property> getProperties(Long integrateId, List<FileIdHashWithElementIds> fileIdHashWithElementIdsList, List<PropertyFilterGroupAndKeysPair> filter, boolean showModified, @NonNull String appKey);

    /**
     * 获取多个构件共同的属性结构
     *
     * @param integrateId the id of the integrated document
     * @param fileIdHashWithElementIdsList 子文档ID及构件ID对象列表
     * @param includeOverrides whether include overridden properties
     * @param appKey          OpenAPI已开通图模一体化解析的AppKey
     * @return 单构件族属性树
     */
    default Property getCommonElementProperties(Long integrateId,
                                                List<FileIdHashWithElementIds> fileIdHashWithElementIdsList,
                                                boolean includeOverrides,
                                                @NonNull String appKey) {
        // Unlike the other defaults here, this throws the JDK's UnsupportedOperationException with
        // no DataExceptionCode, so handling keyed on UNSUPPORTED_OPERATION does not apply to it.
        throw new UnsupportedOperationException();
    }

    /**
     * 获取指定构件的材质信息
     *
     * @param integrateId                   整合文档ID
     * @param fileId the file id
     * @param elementId      构件ID
     * @param appKey                    OpenAPI已开通图模一体化解析的AppKey
     * @return 构件材质信息列表
     */
    List<MaterialInfo> getMaterials(Long integrateId, String fileId, String elementId, @NonNull String appKey);

    /**
     * 获取指定模型类型的分类树
     *
     * @param integrateId                   整合文档的ID
     * @param treeType 模型类型
     * @param appKey                    OpenAPI已开通图模一体化解析的AppKey
     * @return 模型分类树
     */
    @Deprecated
    Object getTreeV1(Long integrateId, int treeType, @NonNull String appKey);

    /**
     * 获取按楼层分的整合文档分类树
     *
     * @param integrateId 整合文档的ID
     * @return 分类树
     */
    Tree getDefaultFloorTree(Long integrateId);

    /**
     * 获取按楼层分的整合文档分类树
     *
     * @param integrateId 整合文档的ID
     * @param appKey  开发者注册用户对应的AppKey
     * @return 分类树
     */
    Tree getDefaultFloorTree(Long integrateId, @NonNull String appKey);

    /**
     * 获取按专业分的整合文档分类树
     *
     * @param integrateId    整合文档的ID
     * @return 分类树
     */
    Tree getDefaultSpecialtyTree(Long integrateId);

    /**
     * 获取按专业分的整合文档分类树
     *
     * @param integrateId    整合文档的ID
     * @param appKey     开发者注册用户对应的AppKey
     * @return 分类树
     */
    Tree getDefaultSpecialtyTree(Long integrateId, @NonNull String appKey);

    /**
     * 获取定制分类树
     *
     * @param integrateId 整合文档的ID
     * @return 分类树
     */
    Tree getLonghuTongTree(Long integrateId);

    /**
     * 获取自定义分类树
     *
     * @param integrateId                   整合文档的ID
     * @param categories                分类列表
     * @param categoryValues the list of the category values
     * @param elementIds     需要参与树生成的构件id列表
     * @param categoryEmpty whether category empty
     * @param categoryTreeBuilderV2         是否使用v2版本分类树构建方法
     * @return 分类树
     */
    Tree getCustomizedTree(Long integrateId, List<String> categories, List<List<String>> categoryValues, List<ElementIdWithFileId> elementIds, Map<String, String> categoryEmpty, boolean categoryTreeBuilderV2);

    /**
     * 获取自定义分类树
     *
     * @param integrateId                   整合文档的ID
     * @param categories                分类列表
     * @param categoryValues the list of the category values
     * @param elementIds     需要参与树生成的构件id列表
     * @param categoryEmpty whether category empty
     * @param categoryTreeBuilderV2         是否使用v2版本分类树构建方法
     * @return 分类树
     * @param appKey                    OpenAPI已开通图模一体化解析的AppKey
     */
    Tree getCustomizedTree(Long integrateId, List<String> categories, List<List<String>> categoryValues, List<ElementIdWithFileId> elementIds, Map<String, String> categoryEmpty, boolean categoryTreeBuilderV2, @NonNull String appKey);

    /**
     * 获取一体化文档自定义分类树
     *
     * @param integrateId 整合文档的ID
     * @return 分类树
     */
    @Deprecated
    List<Tree> getCustomizedTreeList(Long integrateId, List<CustomizedTree> customizedTrees, boolean categoryTreeBuilderV2);

    /**
     * 获取一体化文档自定义分类树
     *
     * @param integrateId    整合文档的ID
     * @param customizedTrees 自定义树生成规则
     * @param elementIds     需要参与树生成的构件id列表
     * @return 分类树列表
     */
    @Deprecated
    List<Tree> getElementsTree(Long integrateId, List<CustomizedTree> customizedTrees, List<ElementIdWithFileId> elementIds);

    /**
     * 获取整合文档的楼层信息
     *
     * @param integrateId the id of the integrated document
     * @param includeArea whether include areas
     * @return 楼层列表
     * @param appKey      APP Key
     */
    default List<Floor> listFloors(Long integrateId, boolean includeArea, boolean includeRoom, @NonNull String appKey) {
        // Each listFloors overload has its own default. Overriding this appKey variant leaves the
        // keyless variant below still throwing, and the reverse also holds.
        throw DataExceptionFactory.create(DataExceptionCode.UNSUPPORTED_OPERATION, "Listing floors unsupported!");
    }

    /**
     * 获取整合文档的楼层信息
     *
     * @param integrateId the id of the integrated document
     * @param includeArea whether include areas
     * @return 楼层列表
     */
    default List<Floor> listFloors(Long integrateId, boolean includeArea, boolean includeRoom) {
        // Variant without an appKey. It has the same opt-in rule and message as the overload
        // above, so both must be overridden to support both call forms.
        throw DataExceptionFactory.create(DataExceptionCode.UNSUPPORTED_OPERATION, "Listing floors unsupported!");
    }

    /**
     * 批量获取构件的包围盒
     *
     * @param integrateId           整合文档的ID
     * @param fileId2ElementIdListMap 子文档构件id列表
     * @param appKey            OpenAPI已开通图模一体化解析的AppKey
     * @return 指定构件的包围盒、距最佳视角的最大夹角、视角方向
     */
    default List<ElementIdWithBoundingBox> listElementsByIds(Long integrateId, Map<String, List<String>> fileId2ElementIdListMap, @NonNull String appKey) {
        // Keys are sub-document ids, each mapping to element ids within that file. This is opt-in
        // like the rest, and overriding the flat-list overload below does not enable this one.
        throw DataExceptionFactory.create(DataExceptionCode.UNSUPPORTED_OPERATION, "Listing elements by ids unsupported!");
    }

    /**
     * 批量获取构件的包围盒
     * @param integrateId      整合文档的ID
     * @param elementIds the ids of the elements
     * @param appKey       OpenAPI已开通图模一体化解析的AppKey
     * @return 指定构件的包围盒、距最佳视角的最大夹角、视角方向
     */
    default List<ElementIdWithBoundingBox> listElementsByIds(Long integrateId, List<String> elementIds, @NonNull String appKey) {
        // Element ids here carry no file id, unlike the map overload above. This still throws
        // UNSUPPORTED_OPERATION until overridden.
        throw DataExceptionFactory.create(DataExceptionCode.UNSUPPORTED_OPERATION, "Listing elements by ids unsupported!");
    }

    /**
     * 获取整合图模中模型的最佳视角相关信息
     *
     * @param integrateId 整合文档的ID
     * @param models      models to be returned
     * @return 模型的最佳视角相关信息列表
     */
    List<FileViews> getFileViewsList(Long integrateId, String models, @NonNull String appKey);

    /**
     * 获取整合文档的房间信息
     *
     * @param integrateId the id of the integrated document
     * @param floorId the floor id
     * @return 房间数据
     */
    default List<Room> getRoomsByFloorId(Long integrateId, String floorId, @NonNull String appKey) {
        // Room lookup by floor is opt-in. This and the overload without appKey share one message,
        // so the message text alone cannot tell which form was called.
        throw DataExceptionFactory.create(DataExceptionCode.UNSUPPORTED_OPERATION, "Rooms not supported!");
    }

    /**
     * 通过楼层获取整合文档的房间信息
     *
     * @param integrateId the id of the integrated document
     * @param floorId the floor id
     * @return 房间数据
     */
    default List<Room> getRoomsByFloorId(Long integrateId, String floorId) {
        // Same default as the appKey overload above. An implementation that only overrides the
        // keyed form leaves this form rejecting every call.
        throw DataExceptionFactory.create(DataExceptionCode.UNSUPPORTED_OPERATION, "Rooms not supported!");
    }

    /**
     * 通过构件id获取整合文档的房间信息
     *
     * @param integrateId the id of the integrated document
     * @param floorId     the id of the floor
     * @param elementId the element id
     * @param appKey APP Key
     * @return 房间数据
     */
    List<Room> getRoomByElementId(Long integrateId, String floorId, String elementId, @NonNull String appKey, ToleranceType tolZ, ToleranceType tolXY);

    /**
     * 获取整合文档中房间与构件的映射关系
     *
     * @param integrateId 整合文档的ID
     * @param appKey      APP Key
     * @return 房间与构件的映射列表
     */
    default List<RoomWithElementIdFileIds> getRoomIdWithElementIds(Long integrateId, @NonNull String appKey, ToleranceType tolZ, ToleranceType tolXY) {
        // The tolZ and tolXY tolerances go to the implementation. The default ignores them and
        // every other argument, throwing before any is checked.
        throw DataExceptionFactory.create(DataExceptionCode.UNSUPPORTED_OPERATION, "Rooms with elementIds not supported!");
    }

    /**
     * 通过指定房间ID获取房间详情
     *
     * @param integrateId 整合文档的ID
     * @param roomId      房间ID
     * @param appKey      APP Key
     * @return 房间详情
     */
    default Room getRoom(Long integrateId, String roomId, @NonNull String appKey) {
        // Opt-in room detail lookup. The keyless overload below throws the same way, so both must
        // be overridden for complete support.
        throw DataExceptionFactory.create(DataExceptionCode.UNSUPPORTED_OPERATION, "Room property not supported!");
    }

    /**
     * 通过指定房间ID获取房间详情
     *
     * @param integrateId 整合文档的ID
     * @param roomId      房间ID
     * @return 房间详情
     */
    default Room getRoom(Long integrateId, String roomId) {
        // Keyless variant of getRoom. It is rejected until overridden, independently of the appKey
        // form.
        throw DataExceptionFactory.create(DataExceptionCode.UNSUPPORTED_OPERATION, "Room property not supported!");
    }

    /**
     * 通过楼层ID获取整合文档的楼层面积
     *
     * @param integrateId the id of the integrated document
     * @param floorId     the floor id
     * @param appKey      the AppKey
     * @return 楼层面积
     */
    default List<Area> getAreasByFloorId(Long integrateId, String floorId, @NonNull String appKey) {
        // Floor area listing is opt-in. This appKey form and the keyless one below default
        // separately and share the same message text.
        throw DataExceptionFactory.create(DataExceptionCode.UNSUPPORTED_OPERATION, "Areas not supported!");
    }

    /**
     * 通过楼层ID获取整合文档的楼层面积
     *
     * @param integrateId the id of the integrated document
     * @param floorId the floor id
     * @return 楼层面积
     */
    default List<Area> getAreasByFloorId(Long integrateId, String floorId) {
        // Keyless area listing. It still throws UNSUPPORTED_OPERATION if only the appKey overload
        // is implemented.
        throw DataExceptionFactory.create(DataExceptionCode.UNSUPPORTED_OPERATION, "Areas not supported!");
    }

    /**
     * 通过楼层面积ID获取楼层面积数据
     *
     * @param integrateId the id of the integrated document
     * @param areaId      the area id
     * @param appKey      the AppKey
     * @return 楼层面积
     */
    default Area getArea(Long integrateId, String areaId, @NonNull String appKey) {
        // Single area lookup by id, opt-in. Its message differs from the listing methods, so the
        // two failures can be told apart.
        throw DataExceptionFactory.create(DataExceptionCode.UNSUPPORTED_OPERATION, "Areas property not supported!");
    }

    /**
     * 通过楼层面积ID获取楼层面积数据
     *
     * @param integrateId the id of the integrated document
     * @param areaId      the area id
     * @return 楼层面积
     */
    default Area getArea(Long integrateId, String areaId) {
        // Keyless form of getArea. The default rejects every call regardless of areaId.
        throw DataExceptionFactory.create(DataExceptionCode.UNSUPPORTED_OPERATION, "Areas property not supported!");
    }

    /**
     * 获取整合文档排除外部链接文件的有效文件信息
     *
     * @param integrateId the integrated document id
     * @param includeDrawingSheet 是否包含图纸文件
     * @param appKey the AppKey
     * @return 模型或图纸文件信息
     */
    default List<IntegrateFileData> getIntegrateFiles(Long integrateId, boolean includeDrawingSheet, @NonNull String appKey) {
        // The default does not read includeDrawingSheet. Every call fails the same way whether
        // drawing files are requested or not.
        throw DataExceptionFactory.create(DataExceptionCode.UNSUPPORTED_OPERATION, "get integrate files not supported!");
    }

    /**
     *获取整合文档排除外部链接文件的有效文件信息
     *
     * @param integrateId the integrated document id
     * @param includeDrawingSheet 是否包含图纸文件
     * @return 模型或图纸文件信息
     */
    default List<IntegrateFileData> getIntegrateFiles(Long integrateId, boolean includeDrawingSheet) {
        // Keyless overload. It must be overridden separately from the appKey form above.
        throw DataExceptionFactory.create(DataExceptionCode.UNSUPPORTED_OPERATION, "get integrate files not supported!");
    }

    /**
     * 获取整合图模中建立的构件间关联对链接
     *
     * @param integrateId the integrated model id
     * @param fileId the sub document id
     * @return 链接构件的联动节点列表
     */
    List<LinkGraphNode> getLinkGraph(Long integrateId, String fileId);

    /**
     * 获取图纸信息
     *
     * @param integrateId 整合文档ID
     * @param appKey      OpenAPI已开通图纸词条的AppKey
     * @return 图纸信息列表
     */
    default List<DrawingSheet> getDrawingSheets(Long integrateId, @NonNull String appKey) {
        // Opt-in drawing sheet listing. The message names no operation, so only the stack trace
        // identifies which call was rejected.
        throw DataExceptionFactory.create(DataExceptionCode.UNSUPPORTED_OPERATION, "Type not supported!");
    }

    /**
     * 获取图纸信息
     *
     * @param integrateId 整合文档ID
     * @return 图纸信息列表
     */
    default List<DrawingSheet> getDrawingSheets(Long integrateId) {
        // Keyless overload with the same exception and message as the appKey form. It is
        // overridden independently.
        throw DataExceptionFactory.create(DataExceptionCode.UNSUPPORTED_OPERATION, "Type not supported!");
    }

    /**
     * 修改构件属性
     * @param integrateId       the integrated document id
     * @param fileId        the id of the sub document in the integrated document
     * @param elementId         the element id
     * @param propertiesModifyDto   which properties and the expected values
     * @param appKey     the AppKey
     */
    void modifyElement(Long integrateId, String fileId, String elementId, List<PropertyModifyDto> propertiesModifyDto,
                            @NonNull String appKey);

    /**
     * 获取构件所在图纸
     *
     * @param integrateId     the integrated document id
     * @param fileId          the id of the sub document in the integrated document
     * @param elementId           构件id
     * @return 图纸文件信息
     */
    List<DrawingFileInfo> getDrawingsIncludingElement(Long integrateId, String fileId, String elementId);

}
