package com.solnofen.data.api;

import com.solnofen.data.bean.DrawingCompareDiff;
import com.solnofen.data.bean.ModelCompareChange;
import com.solnofen.data.bean.ModelCompareDiff;
import com.solnofen.data.bean.ModelCompareFileDiff;
import com.solnofen.data.bean.ModelCompareTree;
import com.solnofen.data.bean.Pagination;
import com.solnofen.data.bean.Tree;
import com.solnofen.data.enums.DataExceptionCode;
import com.solnofen.data.exception.DataExceptionFactory;

import java.util.List;

import lombok.NonNull;

/**
 * 模型数据比较服务
 *
 */
public interface CompareModelService {

    /**
     * 获取对比结果
     *
     * @param compareId   模型比对id
     * @param appKey OpenAPI的AppKey
     * @return 对比结果
     */
    List<ModelCompareTree.SpecialtyNode> getCompareResult(Long compareId, @NonNull String appKey);

    /**
     * 获取构件之间的数据变化
     *
     * @param compareId    模型比对id
     * @param fileIdA      模型文件A的id
     * @param elementIdA   构件A的id
     * @param fileIdB      模型文件B的id
     * @param elementIdB   构件B的id
     * @param appKey  OpenAPI的AppKey
     * @return 模型构件之间的变更信息
     */
    ModelCompareChange getElementChange(Long compareId, Long fileIdA, String elementIdA, Long fileIdB, String elementIdB, @NonNull String appKey);

    /**
     * 分页获取整合文档模型比对结果记录详情
     *
     * @param compareId   模型比对id
     * @param family      构件族名称
     * @param elementName 构件名称
     * @param page        页数
     * @param pageSize    分页条数
     * @param appKey OpenAPI的AppKey
     * @return 详细变更信息
     */
    default Pagination<ModelCompareDiff> getComparisonDiffByPage(Long compareId, String family, String elementName, int page, int pageSize, @NonNull String appKey) {
        // Paged diff is opt-in. An implementation that does not override this rejects every call
        // with UNSUPPORTED_OPERATION, so callers must be ready for that code rather than an empty
        // page.
        throw DataExceptionFactory.create(DataExceptionCode.UNSUPPORTED_OPERATION, "Getting comparison diff by page not supported!");
    }

    /**
     * 多页获取图纸比较相关数据
     *
     * @param compareId   模型比较ID
     * @param family      构件族名称
     * @param elementName 构件名称
     * @param ruleId      规则数据ID
     * @param elementId   构件id
     * @param page        页数
     * @param pageSize    条数
     * @param appKey OpenAPI已开通功能的AppKey
     * @return 图纸比较相关数据分页数据
     */
    Pagination<DrawingCompareDiff> getDrawingComparisonDiffByPage(Long compareId, String family, String elementName, String ruleId, String elementId, int page, int pageSize, @NonNull String appKey);

    /**
     * 获取模型比对分类树
     *
     * @param compareId   模型比较ID
     * @param appKey OpenAPI已开通功能的AppKey
     * @return 数据分层树
     */
    default Tree getCategoryTree(Long compareId, @NonNull String appKey) {
        // Also opt-in. No argument is read before the throw, so even a null compareId yields
        // UNSUPPORTED_OPERATION rather than a lookup error until an implementation overrides this.
        throw DataExceptionFactory.create(DataExceptionCode.UNSUPPORTED_OPERATION, "Getting comparison category tree not supported!");
    }

    /**
     * 获取模型比较文件变更列表
     *
     * @param compareId 模型比较ID
     * @param appKey          已开通图模一体化解析的AppKey
     * @return 文件变更列表
     */
    List<ModelCompareFileDiff> getFileDiff(Long compareId, @NonNull String appKey);

}
