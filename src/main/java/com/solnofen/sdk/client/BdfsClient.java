/*
 * Wraps the BDFS file service's REST endpoints as blocking Java calls, covering hubs, projects,
 * folders, file items, append uploads, file versions and multipart uploads. The constructor builds
 * one BdfsInterface proxy through RESTClientBuilder. Every instance method that talks to the
 * service follows the same path: it passes the token through validToken, asks the proxy for a
 * Retrofit Call, hands that Call to RESTCallHelper.executeCall and casts what comes back to its
 * declared type. Stream uploads first go through getInputStreamAndLength, which settles the byte
 * count given to the request body. Apart from the proxy, no state is kept between calls, so any
 * order a multi-step flow such as an append or multipart upload needs is left to the caller.
 */
package com.solnofen.sdk.client;

import com.solnofen.bdfs.bean.CopyFileRequest;
import com.solnofen.bdfs.bean.MoveFileRequest;
import com.solnofen.bdfs.bean.UpdateFileRequest;
import com.solnofen.bdfs.bean.UpdateFolderRequest;
import com.solnofen.bdfs.bean.UpdateProjectRequest;
import com.solnofen.bdfs.bean.UploadPolicyResponse;
import com.solnofen.bdfs.bean.dto.FileItemAppendFileDTO;
import com.solnofen.bdfs.bean.dto.FileItemDTO;
import com.solnofen.bdfs.bean.dto.FileItemWithPathDTO;
import com.solnofen.bdfs.bean.dto.HubDTO;
import com.solnofen.bdfs.bean.dto.ProjectDTO;
import com.solnofen.bdfs.bean.dto.v1.FileItemDTOV1;
import com.solnofen.bdfs.bean.dto.v1.multipartupload.AbortMultipartUploadRequest;
import com.solnofen.bdfs.bean.dto.v1.multipartupload.CompleteMultipartUploadRequest;
import com.solnofen.bdfs.bean.dto.v1.multipartupload.InitMultipartUploadDTO;
import com.solnofen.bdfs.bean.dto.v1.multipartupload.InitMultipartUploadRequest;
import com.solnofen.bdfs.bean.dto.v1.multipartupload.MultipartSignedUrlRequest;
import com.solnofen.bdfs.bean.dto.v1.multipartupload.MultipartUploadSuccessPartListDTO;
import com.solnofen.exception.SolnofenException;
import com.solnofen.http.SolnofenResponseChecker;
import com.solnofen.page.PagedList;
import com.solnofen.sdk.bean.request.CreateFolderRequest;
import com.solnofen.sdk.bean.request.FileItemQueryRequest;
import com.solnofen.sdk.bean.request.ProjectCreateRequest;
import com.solnofen.sdk.bean.response.FileItemUploadStatusBean;
import com.solnofen.sdk.config.Config;
import com.solnofen.sdk.interfaces.BdfsInterface;
import com.glodon.paas.foundation.restclient.RESTCallHelper;
import com.glodon.paas.foundation.restclient.RESTClientBuilder;
import com.glodon.paas.foundation.restclient.RESTResponse;
import com.glodon.paas.foundation.restclient.RESTStreamRequestBody;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.tuple.Pair;
import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Call;

/**
 * Extends AbstractClient, which supplies validToken. Each service method replaces its accessToken
 * argument with validToken's return value before building the call, so the value actually sent is
 * that return value, not the raw argument.
 */
public class BdfsClient extends AbstractClient {
    /**
     * Used only in the constructor, where the debug level decides whether HTTP traffic logging is
     * added to the client.
     */
    private static final Logger logger = LoggerFactory.getLogger(BdfsClient.class);

    /**
     * The proxy whose methods create every remote Call in this class. It is assigned once in the
     * constructor and never replaced, so the base URL, timeouts and response checker chosen there
     * apply to every request this object makes.
     */
    private BdfsInterface bdfsClient;

    /**
     * Static slot that getBdfsClient returns instead of building a new client whenever it holds a
     * value.
     */
    private static BdfsClient instance;

    /**
     * Delegates with a null Config. No timeouts are then set on the builder, and only the base
     * URL, the response checker and the optional debug logging apply.
     */
    public synchronized static BdfsClient getBdfsClient(String bdfsBaseUrl) {
        return getBdfsClient(bdfsBaseUrl, null);
    }

    /**
     * A static synchronized method locks the class object, so the null check on instance and the
     * construction that follows it cannot interleave between threads. When instance is null, a
     * client is built from bdfsBaseUrl and config and kept in instance for later calls.
     */
    public synchronized static BdfsClient getBdfsClient(String bdfsBaseUrl, Config config) {
        return instance != null ? instance : (instance = new BdfsClient(bdfsBaseUrl, config));
    }

    /**
     * Builds the HTTP stack in a fixed order. The base URL and SolnofenResponseChecker are always
     * set. Timeouts are set only when a Config is given, and the logging interceptor is added only
     * when debug logging is on at construction time.
     */
    private BdfsClient(String bdfsBaseUrl, Config config) {
        RESTClientBuilder builder = new RESTClientBuilder()
                .serviceBaseUrl(bdfsBaseUrl)
                .responseChecker(new SolnofenResponseChecker());
        // The Config's connect, write and read timeouts go to timeoutMilli in that order. A null
        // Config skips the call entirely rather than passing nulls.
        if (config != null) {
            builder.timeoutMilli(config.getConnectTimeout(), config.getWriteTimeout(), config.getReadTimeout());
        }
        // The log level is read once, here, so enabling debug logging after the client exists does
        // not add the interceptor to it.
        if (logger.isDebugEnabled()) {
            builder.enableHttpLoggingInterceptor();
        }
        // Produces the BdfsInterface implementation. Each of its methods returns a Call, and the
        // service methods below execute those Calls.
        bdfsClient = builder.build(BdfsInterface.class);
    }

    private Date _convertToCST(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR, calendar.get(Calendar.HOUR) + 8);
        return calendar.getTime();
    }

    /**
     * 获取hub列表
     *
     * @param name         使用hub名称筛选
     * @param tenantCode   用于筛选hub所属租户
     * @param info         是否获取详细信息
     * @param dateTimeFrom 筛选创建时间区间的起点，如2019-03-01 00:00:00
     * @param dateTimeTo   筛选创建时间区间的终点，如2019-03-01 00:00:00
     * @param accessToken  应用调用token
     * @return hub列表
     */
    public List<HubDTO> getHubList(String name, String tenantCode, String info, String dateTimeFrom, String dateTimeTo, String accessToken) {
        // The hub filters, including both date strings, are forwarded unchanged. Their format is
        // checked by nothing here, so whatever the service accepts is the rule.
        accessToken = validToken(accessToken);
        Call<RESTResponse<List<HubDTO>>> viewCall = bdfsClient.getHubList(name, tenantCode, info, dateTimeFrom, dateTimeTo, accessToken);
        // A cast to List<HubDTO> checks only that the payload is a List, because generic element
        // types are erased at runtime. A payload holding other element types would fail only when
        // an element is read as HubDTO.
        return (List<HubDTO>) RESTCallHelper.executeCall(viewCall);
    }

    /**
     * 获取hub信息
     *
     * @param hubId       hubId
     * @param accessToken 应用调用token
     * @return hub信息
     */
    public HubDTO getHubMeta(Long hubId, String accessToken) {
        // hubId is a Long here, while createProject and the other project methods take the hub id
        // as a String. Each form is forwarded as given.
        accessToken = validToken(accessToken);
        Call<RESTResponse<HubDTO>> viewCall = bdfsClient.getHubMeta(hubId, accessToken);
        // The call runs synchronously: the caller's thread waits until executeCall returns the
        // payload. Every service method in this class blocks this way.
        return (HubDTO) RESTCallHelper.executeCall(viewCall);
    }

    /**
     * 创建项目
     *
     * @param hubId       hubId
     * @param request     创建项目的参数
     * @param accessToken 应用调用token
     * @return 创建项目返回信息
     */
    public ProjectDTO createProject(String hubId, ProjectCreateRequest request, String accessToken) {
        // The request bean is passed to the proxy as is. This client does not read or validate any
        // of its fields before sending.
        accessToken = validToken(accessToken);
        Call<RESTResponse<ProjectDTO>> viewCall = bdfsClient.createProject(hubId, request, accessToken);
        return (ProjectDTO) RESTCallHelper.executeCall(viewCall);
    }

    /**
     * 获取项目列表
     *
     * @param hubId          hubId
     * @param name           使用项目名称筛选
     * @param useFuzzySearch 模糊搜索
     * @param accessToken    应用调用token
     * @return 项目列表
     */
    public List<ProjectDTO> getProjectList(String hubId, String name, Boolean useFuzzySearch, String accessToken) {
        // useFuzzySearch is a nullable Boolean and goes through untouched. A null value is left
        // for the service to interpret, and no default is substituted here.
        accessToken = validToken(accessToken);
        Call<RESTResponse<List<ProjectDTO>>> viewCall = bdfsClient.getProjectList(hubId, name, useFuzzySearch, accessToken);
        return (List<ProjectDTO>) RESTCallHelper.executeCall(viewCall);
    }

    /**
     * 查看项目信息
     *
     * @param hubId       hubId
     * @param projectId   项目id
     * @param accessToken 应用调用token
     * @return projectInfo 项目信息
     */
    public ProjectDTO getProjectMeta(String hubId, String projectId, String accessToken) {
        // Identifies the project by the pair of hubId and projectId, the same addressing that
        // deleteProject, updateProject and getProjectRootFolderInfo use.
        accessToken = validToken(accessToken);
        Call<RESTResponse<ProjectDTO>> viewCall = bdfsClient.getProjectMeta(hubId, projectId, accessToken);
        return (ProjectDTO) RESTCallHelper.executeCall(viewCall);
    }

    /**
     * 删除项目
     *
     * @param hubId       hubId
     * @param projectId   项目id
     * @param accessToken 应用调用token
     * @return 删除项目基本信息
     */
    public ProjectDTO deleteProject(String hubId, String projectId, String accessToken) {
        accessToken = validToken(accessToken);
        // The returned ProjectDTO comes straight from the service's reply to the delete request.
        // This client does not fetch the project again afterwards.
        Call<RESTResponse<ProjectDTO>> viewCall = bdfsClient.deleteProject(hubId, projectId, accessToken);
        return (ProjectDTO) RESTCallHelper.executeCall(viewCall);
    }

    /**
     * 更新项目信息
     *
     * @param hubId            hubId
     * @param projectId        项目id
     * @param updateProjectReq 更新项目参数
     * @param accessToken      应用调用token
     * @return 更新项目基本信息
     */
    public ProjectDTO updateProject(String hubId, String projectId, UpdateProjectRequest updateProjectReq, String accessToken) {
        // Only the updateProjectReq bean carries the changes. The ids locate the project, and
        // nothing is merged with an earlier getProjectMeta result.
        accessToken = validToken(accessToken);
        Call<RESTResponse<ProjectDTO>> viewCall = bdfsClient.updateProject(hubId, projectId, updateProjectReq, accessToken);
        return (ProjectDTO) RESTCallHelper.executeCall(viewCall);
    }

    /**
     * 根据项目id获取项目根目录信息
     *
     * @param hubId       hubId
     * @param projectId   项目id
     * @param accessToken 应用调用token
     * @return 项目根目录信息
     */
    public FileItemWithPathDTO getProjectRootFolderInfo(String hubId, String projectId, String accessToken) {
        accessToken = validToken(accessToken);
        // The result type is FileItemWithPathDTO rather than FileItemDTO, the type the other
        // folder methods return.
        Call<RESTResponse<FileItemWithPathDTO>> viewCall = bdfsClient.getProjectRootFolderInfo(hubId, projectId, accessToken);
        return (FileItemWithPathDTO) RESTCallHelper.executeCall(viewCall);
    }

    /**
     * 创建文件夹
     *
     * @param projectId           项目id
     * @param createFolderRequest 创建文件夹参数
     * @param accessToken         应用调用token
     * @return FileItemDTO 创建出来的文件夹信息
     */
    public FileItemDTO createFolder(String projectId,
                                    CreateFolderRequest createFolderRequest,
                                    String accessToken) {
        // Addressed by projectId alone. Where the folder goes inside the project is whatever
        // createFolderRequest carries.
        accessToken = validToken(accessToken);
        Call<RESTResponse<FileItemDTO>> viewCall = bdfsClient.createFolder(projectId, createFolderRequest, accessToken);
        return (FileItemDTO) RESTCallHelper.executeCall(viewCall);
    }

    /**
     * 查看文件夹信息
     *
     * @param projectId   项目id
     * @param folderId    查询文件id
     * @param path        查询文件路径
     * @param accessToken 应用调用token
     * @return FileItemDTO 查询到的文件夹信息
     */
    public FileItemDTO getFolder(String projectId, String folderId, String path, String accessToken) {
        accessToken = validToken(accessToken);
        // folderId and path are both forwarded even when one is null. Which one wins when both are
        // set is decided by the service, not here.
        Call<RESTResponse<FileItemDTO>> viewCall = bdfsClient.getFolder(projectId, folderId, path, accessToken);
        return (FileItemDTO) RESTCallHelper.executeCall(viewCall);
    }

    /**
     * 查看文件夹下文件信息
     *
     * @param projectId           项目id
     * @param fileItemQueryRequest 查询参数
     * @param accessToken         应用调用token
     * @return PagedList<FileItemDTO> 文件夹下文件
     */
    public PagedList<FileItemDTO> getChildrenFileItems(String projectId,
                                                       FileItemQueryRequest fileItemQueryRequest,
                                                       String accessToken) {
        // The request object is changed in place before it is sent. A caller reusing the same
        // FileItemQueryRequest will find withItemSource set to false afterwards. A null request
        // fails with a NullPointerException at the setter before any network call is made.
        accessToken = validToken(accessToken);
        // 特殊处理，withItemSource固定传false
        fileItemQueryRequest.setWithItemSource(false);
        Call<RESTResponse<PagedList<FileItemDTO>>> viewCall = bdfsClient.getChildrenFileItems(projectId, fileItemQueryRequest, accessToken);
        // The cast yields a PagedList, which holds one page of children. Fetching further pages
        // means calling again with the paging fields in the request changed.
        return (PagedList<FileItemDTO>) RESTCallHelper.executeCall(viewCall);
    }

    /**
     * 查看文件夹的路径
     *
     * @param projectId   项目id
     * @param folderId    查询文件id
     * @param accessToken 应用调用token
     * @return File路径
     */
    public String getFolderPathById(String projectId, String folderId, String accessToken) {
        accessToken = validToken(accessToken);
        // The payload is a plain String path. Unlike getParent, no FileItemDTO is built from it.
        Call<RESTResponse<String>> viewCall = bdfsClient.getFolderPathById(projectId, folderId, accessToken);
        return (String) RESTCallHelper.executeCall(viewCall);
    }

    /**
     * 查看文件夹的父级文件夹
     *
     * @param projectId   项目id
     * @param folderId    查询文件id
     * @param accessToken 应用调用token
     * @return FileItemDTO 文件夹的父级文件夹信息
     */
    public FileItemDTO getParent(String projectId, String folderId, String accessToken) {
        accessToken = validToken(accessToken);
        // Only folderId addresses the item here; this method has no path alternative.
        Call<RESTResponse<FileItemDTO>> viewCall = bdfsClient.getParent(projectId, folderId, accessToken);
        return (FileItemDTO) RESTCallHelper.executeCall(viewCall);
    }


    /**
     * 根据项目id和文件夹id重命名文件夹
     *
     * @param projectId           项目id
     * @param updateFolderReq     更新文件夹参数
     * @param accessToken         应用调用token
     * @return FileItemDTO 更新后的文件夹信息
     */
    public FileItemDTO updateFolder(String projectId,
                                    UpdateFolderRequest updateFolderReq,
                                    String accessToken) {
        accessToken = validToken(accessToken);
        // The folder to rename is identified inside updateFolderReq, since projectId is the only
        // id passed separately.
        Call<RESTResponse<FileItemDTO>> viewCall = bdfsClient.updateFolder(projectId, updateFolderReq, accessToken);
        return (FileItemDTO) RESTCallHelper.executeCall(viewCall);
    }

    /**
     * 根据项目id和文件夹id删除文件夹
     *
     * @param projectId           项目id
     * @param folderId            文件夹id
     * @param path                文件夹路径
     * @param accessToken         应用调用token
     * @return 删除文件夹基本信息
     */
    public String deleteFolder(String projectId,
                               String folderId,
                               String path,
                               String accessToken) {
        accessToken = validToken(accessToken);
        // As in getFolder, either folderId or path may locate the folder, and both are forwarded.
        // The String result is returned without being parsed.
        Call<RESTResponse<String>> viewCall = bdfsClient.deleteFolder(projectId, folderId, path, accessToken);
        return (String) RESTCallHelper.executeCall(viewCall);
    }


    /**
     * 上传文件
     *
     * @param fileIn     文件流
     * @param projectId  项目id
     * @param parentId   父级ID
     * @param parentPath 父级路径
     * @param name       文件名称
     * @param length     文件大小
     * @param sourceId   文件资源id
     * @param accessToken 应用调用token
     * @return 上传文件基本信息
     */
    public FileItemDTO uploadFileItem(
            InputStream fileIn,
            String projectId,
            String parentId,
            String parentPath,
            String name,
            Long length,
            String sourceId,
            String accessToken) {
        accessToken = validToken(accessToken);
        // Settles the byte count for the body. An explicit length is used as given; otherwise the
        // count comes from the stream type, as getInputStreamAndLength describes.
        Pair<InputStream, Long> pair = getInputStreamAndLength(fileIn, length);
        // The body streams from fileIn with the resolved length and an octet-stream media type.
        // This method does not close fileIn itself.
        RequestBody requestBody = RESTStreamRequestBody.create(MediaType.parse("application/octet-stream"), pair.getRight(), pair.getLeft());
        // The raw length argument is also sent as its own parameter. When length is null, that
        // parameter is null even though the body length was resolved from the stream.
        Call<RESTResponse<FileItemDTO>> call = bdfsClient.uploadFileItem(projectId, parentId, parentPath, name, sourceId, length, requestBody, accessToken);
        return (FileItemDTO) RESTCallHelper.executeCall(call);
    }

    /**
     * 上传文件（URL上传）
     *
     * @param projectId   项目id
     * @param parentId    父级ID
     * @param parentPath  父级路径
     * @param name        文件名称
     * @param sourceId    文件资源id
     * @param url         文件存储 url
     * @param etag        文件存储md5
     * @param maxLength   文件最大长度
     * @param accessToken 应用调用token
     * @return 上传文件基本信息
     */
    public FileItemDTO uploadByUrl(
            String projectId,
            String parentId,
            String parentPath,
            String name,
            String sourceId,
            String url,
            String etag,
            Long maxLength,
            String accessToken) {
        accessToken = validToken(accessToken);
        // No bytes pass through this client. Only the storage url, etag and maxLength are
        // forwarded, along with the target location and name.
        Call<RESTResponse<FileItemDTO>> call = bdfsClient.uploadByUrl(projectId, parentId, parentPath, name, sourceId, url, etag, maxLength, accessToken);
        return (FileItemDTO) RESTCallHelper.executeCall(call);
    }

    /**
     * 生成Append 上传凭证
     *
     * @param projectId   项目id
     * @param parentId    父级ID
     * @param parentPath  父级路径
     * @param name        文件名称
     * @param length      文件大小
     * @param sourceId    文件资源id
     * @param accessToken 应用调用token
     * @return appendFile
     */
    public FileItemAppendFileDTO createAppendFile(
            String projectId,
            String parentId,
            String parentPath,
            String name,
            Long length,
            String sourceId,
            String accessToken) {
        accessToken = validToken(accessToken);
        // Sends metadata only, with no request body. The bytes are sent later through appendUpload
        // for the item this call creates.
        Call<RESTResponse<FileItemAppendFileDTO>> call = bdfsClient.createAppendFile(projectId, parentId, parentPath, name, length, sourceId, accessToken);
        return (FileItemAppendFileDTO) RESTCallHelper.executeCall(call);
    }

    /**
     * 根据 appendFileId 查询 appendFile 状态信息
     *
     * @param projectId    项目id
     * @param appendFileId appendFileId
     * @param accessToken  应用调用token
     * @return appendFile
     */
    public FileItemAppendFileDTO getAppendFile(
            String projectId,
            String appendFileId,
            String accessToken) {
        accessToken = validToken(accessToken);
        // A read-only query by appendFileId. It neither changes nor resumes the append; it only
        // returns the current DTO.
        Call<RESTResponse<FileItemAppendFileDTO>> call = bdfsClient.getAppendFile(projectId, appendFileId, accessToken);
        return (FileItemAppendFileDTO) RESTCallHelper.executeCall(call);
    }

    /**
     * Append 上传
     *
     * @param fileIn       文件流
     * @param projectId    项目id
     * @param position     追加大小
     * @param appendFileId appendFileId
     * @param accessToken  应用调用token
     * @return appendFile
     */
    public FileItemAppendFileDTO appendUpload(InputStream fileIn,
                                              String projectId,
                                              String appendFileId,
                                              String position,
                                              String accessToken) {
        accessToken = validToken(accessToken);
        // Passes a null size, so the length always comes from the stream: the bytes left in a
        // FileInputStream, or -1 for any other stream type.
        Pair<InputStream, Long> pair = getInputStreamAndLength(fileIn, null);
        RequestBody requestBody = RESTStreamRequestBody.create(MediaType.parse("application/octet-stream"), pair.getRight(), pair.getLeft());
        // position is a String and is forwarded as given. It is not compared with the length just
        // resolved or with any earlier getAppendFile result.
        Call<RESTResponse<FileItemAppendFileDTO>> call = bdfsClient.appendUpload(projectId, appendFileId, position, requestBody, accessToken);
        return (FileItemAppendFileDTO) RESTCallHelper.executeCall(call);
    }

    /**
     * 复制文件
     *
     * @param projectId       项目id
     * @param copyFileRequest 复制文件参数
     * @param accessToken     应用调用token
     * @return 复制文件基本信息
     */
    public List<FileItemDTO> copyFile(String projectId,
                                      CopyFileRequest copyFileRequest,
                                      String accessToken) {
        accessToken = validToken(accessToken);
        // Returns a list because one copy request can produce several new items. The list's order
        // is the service's order.
        Call<RESTResponse<List<FileItemDTO>>> viewCall = bdfsClient.copyFile(projectId, copyFileRequest, accessToken);
        return (List<FileItemDTO>) RESTCallHelper.executeCall(viewCall);
    }

    /**
     * 获取文件上传凭证
     *
     * @param projectId  项目id
     * @param parentId   父级ID
     * @param parentPath 父级路径
     * @param name       文件名称
     * @param sourceId   文件资源id
     * @param maxLength  文件最大长度
     * @param accessToken 应用调用token
     * @return 上传凭证
     */
    public UploadPolicyResponse getFileItemPolicy(String projectId,
                                                  String parentId,
                                                  String parentPath,
                                                  String name,
                                                  String sourceId,
                                                  Long maxLength,
                                                  String accessToken) {
        accessToken = validToken(accessToken);
        // Fetches an upload policy only; nothing is uploaded here. maxLength is a nullable Long
        // and is forwarded without a default.
        Call<RESTResponse<UploadPolicyResponse>> viewCall = bdfsClient.getFileItemPolicy(projectId, parentId, parentPath, name, sourceId, maxLength, accessToken);
        return (UploadPolicyResponse) RESTCallHelper.executeCall(viewCall);
    }

    /**
     * Pairs the stream with the byte count for the request body. With size 2048 the result is
     * (fileIn, 2048) whatever the stream type. With a null size and a FileInputStream that has 500
     * bytes left, it is (fileIn, 500). With a null size and any other stream, such as a
     * ByteArrayInputStream, or when available() fails, it is (fileIn, -1), OkHttp's convention for
     * an unknown content length.
     */
    private Pair<InputStream, Long> getInputStreamAndLength(InputStream fileIn, Long size) {
        // An explicit size is trusted as is. It is never compared with what the stream actually
        // holds.
        if (size != null) {
            return Pair.of(fileIn, size);
        } else {
            try {
                // available() is consulted only for FileInputStream, where it reports the bytes
                // from the current position to the end of the file. Other streams fall through to
                // -1 because their available() may be only an estimate.
                if (fileIn instanceof FileInputStream) {
                    return Pair.of(fileIn, (long) fileIn.available());
                } else {
                    return Pair.of(fileIn, -1L);
                }
            } catch (IOException e) {
                return Pair.of(fileIn, -1L);
            }
        }
    }

    /**
     * 查询文件信息
     *
     * @param projectId       项目id
     * @param fileItemId      文件id
     * @param path            文件路径
     * @param withItemSource  是否获取文件信息
     * @param accessToken     应用调用token
     * @return 文件信息
     */
    public FileItemDTO getFileItemMeta(String projectId, String fileItemId, String path, Boolean withItemSource, String accessToken) {
        // Here withItemSource is the caller's choice and is forwarded as given, unlike
        // getChildrenFileItems, which forces it to false.
        accessToken = validToken(accessToken);
        Call<RESTResponse<FileItemDTO>> viewCall = bdfsClient.getFileItemMeta(projectId, fileItemId, path, withItemSource, accessToken);
        return (FileItemDTO) RESTCallHelper.executeCall(viewCall);
    }

    /**
     * 查询文件上传状态
     * @param projectId 项目id
     * @param fileItemId 文件id
     * @param path 文件路径
     * @param accessToken 应用调用token
     * @return 文件上传状态信息
     */
    public FileItemUploadStatusBean getFileItemStatus(String projectId, String fileItemId, String path, String accessToken) {
        accessToken = validToken(accessToken);
        // Forwards to the proxy's getFileItemUploadStatus. The item can be located by fileItemId
        // or by path.
        Call<RESTResponse<FileItemUploadStatusBean>> viewCall = bdfsClient.getFileItemUploadStatus(projectId, fileItemId, path, accessToken);
        return (FileItemUploadStatusBean) RESTCallHelper.executeCall(viewCall);
    }

    /**
     * 获取文件下载路径
     *
     * @param projectId   项目id
     * @param fileItemId  查询文件id
     * @param path        查询文件路径
     * @param accessToken 应用调用token
     * @return 文件下载路径
     */
    public String getDownloadURl(String projectId, String fileItemId, String path, Integer expireTime, String accessToken) {
        // Forwards to the proxy's getFileItemSignedUrl. expireTime is a nullable Integer and is
        // passed through without a default.
        accessToken = validToken(accessToken);
        Call<RESTResponse<String>> viewCall = bdfsClient.getFileItemSignedUrl(projectId, fileItemId, path, expireTime, accessToken);
        return (String) RESTCallHelper.executeCall(viewCall);
    }

    /**
     * 根据 File id 查询文件路径
     *
     * @param projectId   项目id
     * @param fileItemId  查询文件id
     * @param accessToken 应用调用token
     * @return 文件路径
     */
    public String getFileItemPathById(String projectId, String fileItemId, String accessToken) {
        accessToken = validToken(accessToken);
        // Returns the path as a bare String, the file counterpart of getFolderPathById.
        Call<RESTResponse<String>> viewCall = bdfsClient.getFileItemPathById(projectId, fileItemId, accessToken);
        return (String) RESTCallHelper.executeCall(viewCall);
    }

    /**
     * 批量下载文件
     *
     * @param projectId   项目id
     * @param fileItemIds 文件id集合
     * @param accessToken 应用调用token
     * @return 下载结果
     */
    public String downloadFiles(String projectId, List<String> fileItemIds, String accessToken) {
        accessToken = validToken(accessToken);
        // All ids go in one request, and a single String comes back for the whole batch. An empty
        // list is still sent.
        Call<RESTResponse<String>> viewCall = bdfsClient.downloadFiles(projectId, fileItemIds, accessToken);
        return (String) RESTCallHelper.executeCall(viewCall);
    }

    /**
     * 移动文件
     *
     * @param projectId       项目id
     * @param moveFileRequest 移动文件参数
     * @param accessToken     应用调用token
     * @return 移动文件基本信息
     */
    public List<FileItemDTO> moveFile(String projectId,
                                      MoveFileRequest moveFileRequest,
                                      String accessToken) {
        accessToken = validToken(accessToken);
        // Returns a list of items as copyFile does. Where the items move to is carried inside
        // moveFileRequest.
        Call<RESTResponse<List<FileItemDTO>>> viewCall = bdfsClient.moveFile(projectId, moveFileRequest, accessToken);
        return (List<FileItemDTO>) RESTCallHelper.executeCall(viewCall);
    }

    /**
     * 文件重命名
     *
     * @param projectId         项目id
     * @param updateFileRequest 更新文件参数
     * @param accessToken       应用调用token
     * @return FileItemDTO 更新后的文件信息
     */
    public FileItemDTO fileRename(String projectId,
                                  UpdateFileRequest updateFileRequest,
                                  String accessToken) {
        accessToken = validToken(accessToken);
        // The target item and its new name both travel in updateFileRequest. Only projectId is
        // passed separately.
        Call<RESTResponse<FileItemDTO>> viewCall = bdfsClient.fileRename(projectId, updateFileRequest, accessToken);
        return (FileItemDTO) RESTCallHelper.executeCall(viewCall);
    }

    /**
     * 批量删除FileItems
     *
     * @param projectId   项目id
     * @param fileItemIds 要删除的文件和文件夹id集合
     * @param accessToken 应用调用token
     */
    public void batchDeleteFileItems(String projectId, List<String> fileItemIds, String accessToken) {
        accessToken = validToken(accessToken);
        // The payload type is Void, so the value executeCall returns is discarded. Returning
        // normally is all a caller gets back.
        Call<RESTResponse<Void>> viewCall = bdfsClient.batchDeleteFileItems(projectId, fileItemIds, accessToken);
        RESTCallHelper.executeCall(viewCall);
    }

    /**
     * 文件分片上传初始化
     *
     * @param projectId                项目id
     * @param initMultipartUploadRequest 文件信息
     * @param accessToken       应用调用token
     * @return 分片上传初始化结果
     */
    public InitMultipartUploadDTO initMultipartUpload(@NotNull String projectId,
                                                      @NotNull InitMultipartUploadRequest initMultipartUploadRequest,
                                                      @NotNull String accessToken) {
        // The @NotNull marks are JetBrains annotations for tooling. This method adds no null
        // checks of its own and forwards whatever it receives.
        accessToken = validToken(accessToken);
        Call<RESTResponse<InitMultipartUploadDTO>> viewCall = bdfsClient.initMultipartUpload(projectId,initMultipartUploadRequest,accessToken);
        return (InitMultipartUploadDTO) RESTCallHelper.executeCall(viewCall);
    }

    /**
     * 获取分片上传url
     *
     * @param projectId               项目id
     * @param multipartSignedUrlRequest 分片上传url信息
     * @param accessToken      应用调用token
     * @return 分片上传url
     */
    public String getMultipartSignedUrl(@NotNull String projectId,
                                        @NotNull MultipartSignedUrlRequest multipartSignedUrlRequest,
                                        @NotNull String accessToken) {
        accessToken = validToken(accessToken);
        // Returns one signed URL as a String per request. The part it refers to is whatever
        // multipartSignedUrlRequest describes.
        Call<RESTResponse<String>> viewCall = bdfsClient.getMultipartSignedUrl(projectId,multipartSignedUrlRequest,accessToken);
        return (String) RESTCallHelper.executeCall(viewCall);
    }

    /**
     * 完成分片上传
     *
     * @param projectId                项目id
     * @param completeMultipartUploadRequest 分片上传结果
     * @param accessToken       应用调用token
     * @return fileItemDTO
     */
    public FileItemDTOV1 completeMultiPartUpload(@NotNull String projectId,
                                                 @NotNull CompleteMultipartUploadRequest completeMultipartUploadRequest,
                                                 @NotNull String accessToken) {
        accessToken = validToken(accessToken);
        // The result type is FileItemDTOV1, the v1 DTO, not the FileItemDTO returned by the
        // single-request uploads.
        Call<RESTResponse<FileItemDTOV1>> viewCall = bdfsClient.completeMultiPartUpload(projectId,completeMultipartUploadRequest,accessToken);
        return (FileItemDTOV1) RESTCallHelper.executeCall(viewCall);
    }

    /**
     * 取消分片上传
     * @param projectId 项目id
     * @param abortMultipartUploadRequest 取消结果
     * @param accessToken       应用调用token
     * @return String
     */
    public String abortMultiPartUpload(@NotNull String projectId,
                                       @NotNull AbortMultipartUploadRequest abortMultipartUploadRequest,
                                       @NotNull String accessToken) {
        accessToken = validToken(accessToken);
        // The abort request bean is forwarded unchanged. Any local state a caller kept for the
        // upload, such as parts already sent, is theirs to drop.
        Call<RESTResponse<String>> viewCall = bdfsClient.abortMultiPartUpload(projectId,abortMultipartUploadRequest,accessToken);
        return (String) RESTCallHelper.executeCall(viewCall);
    }

    /**
     * 查询所有文件version
     * @param projectId 项目Id
     * @param fileItemId 文件Id
     * @param path 文件路径
     * @param pageNo 请求页码号
     * @param pageSize 分页大小
     * @param accessToken 应用调用token
     * @return PagedList<FileItemDTO>
     */
    public PagedList<FileItemDTO> getAllVersions(@NotNull String projectId,
                                                 @NotNull String fileItemId,
                                                 @NotNull String path,
                                                 Integer pageNo,
                                                 Integer pageSize,
                                                 @NotNull String accessToken) {
        // pageNo and pageSize are nullable Integers without defaults here, so paging falls to the
        // service when they are null.
        accessToken = validToken(accessToken);
        Call<RESTResponse<PagedList<FileItemDTO>>> viewCall = bdfsClient.getAllVersions(projectId, fileItemId,path,pageNo,pageSize,accessToken);
        return (PagedList<FileItemDTO>) RESTCallHelper.executeCall(viewCall);
    }

    /**
     * 创建version文件
     * @param fileIn 本地文件
     * @param projectId 项目Id
     * @param fileItemId 源文件Id
     * @param path 文件路径
     * @param name 文件名称
     * @param length 文件大小
     * @param sourceId 文件资源Id
     * @param accessToken 应用调用token
     * @return FileItemDTO
     */
    public FileItemDTO createVersion(@NotNull InputStream fileIn,
                                     @NotNull String projectId,
                                     @NotNull String fileItemId,
                                     String path,
                                     String name,
                                     Long length,
                                     String sourceId,
                                     @NotNull String accessToken) {
        accessToken = validToken(accessToken);
        // Resolves the body length in the same way as uploadFileItem: an explicit length first,
        // then the stream type.
        Pair<InputStream, Long> pair = getInputStreamAndLength(fileIn, length);
        RequestBody requestBody = RESTStreamRequestBody.create(MediaType.parse("application/octet-stream"), pair.getRight(), pair.getLeft());
        // As in uploadFileItem, the raw length, possibly null, is sent as its own parameter next
        // to the streamed body.
        Call<RESTResponse<FileItemDTO>> viewCall = bdfsClient.createVersion(projectId, fileItemId,path,name,length,sourceId,requestBody,accessToken);
        return (FileItemDTO) RESTCallHelper.executeCall(viewCall);
    }

    /**
     * 获取文件上传凭证
     * @param projectId 项目Id
     * @param path 文件路径
     * @param name 文件名称
     * @param fileItemId 源文件Id
     * @param sourceId 文件资源Id
     * @param maxLength 文件最大上传大小
     * @param accessToken 应用调用token
     * @return UploadPolicyResponse
     */
    public UploadPolicyResponse getFilePolicy(@NotNull String projectId,
                                              @NotNull String fileItemId,
                                              @NotNull String path,
                                              String name,
                                              String sourceId,
                                              Long maxLength,
                                              @NotNull String accessToken) {
        accessToken = validToken(accessToken);
        // Unlike getFileItemPolicy, which takes a parent id, this policy is requested against an
        // existing fileItemId and path.
        Call<RESTResponse<UploadPolicyResponse>> viewCall = bdfsClient.getFilePolicy(projectId,fileItemId,path,name,sourceId,maxLength,accessToken);
        return (UploadPolicyResponse) RESTCallHelper.executeCall(viewCall);
    }

    /**
     * 查询文件信息
     *
     * @param projectId       项目id
     * @param fileId          文件id
     * @param withFileSource  是否获取文件信息
     * @param accessToken     应用调用token
     * @return FileItemDTO 文件信息
     */
    public FileItemDTO getVersion(@NotNull String projectId,
                                  @NotNull String fileId,
                                  Boolean withFileSource,
                                  @NotNull String accessToken) {
        accessToken = validToken(accessToken);
        // withFileSource is forwarded as given. fileId is passed as a single id rather than a
        // path.
        Call<RESTResponse<FileItemDTO>> viewCall = bdfsClient.getVersion(projectId,fileId,withFileSource,accessToken);
        return (FileItemDTO) RESTCallHelper.executeCall(viewCall);
    }

    /**
     * 获取文件版本的签名url
     *
     * @param projectId       项目id
     * @param fileId          文件id
     * @param expireTime      失效时间
     * @param accessToken     应用调用token
     * @return String 签名url
     */
    public String getVersionSignedUrl(@NotNull String projectId,
                                      @NotNull String fileId,
                                      Integer expireTime,
                                      @NotNull String accessToken) {
        accessToken = validToken(accessToken);
        // Returns a signed URL for one version. expireTime is nullable and forwarded untouched.
        Call<RESTResponse<String>> viewCall = bdfsClient.getVersionSignedUrl(projectId,fileId,expireTime,accessToken);
        return (String) RESTCallHelper.executeCall(viewCall);
    }

    /**
     * 删除文件版本
     *
     * @param projectId               项目id
     * @param fileIds      文件idList
     * @param accessToken     应用调用token
     * @throws SolnofenException
     */
    public String deleteVersion(@NotNull String projectId,
                                @NotNull List<String> fileIds,
                                @NotNull String accessToken) throws SolnofenException {
        accessToken = validToken(accessToken);
        // Deletes every id in fileIds through one request and returns the service's String reply
        // unparsed.
        Call<RESTResponse<String>> viewCall = bdfsClient.deleteVersion(projectId, fileIds, accessToken);
        return (String) RESTCallHelper.executeCall(viewCall);
    }

    /**
     * 查询上传成功的分片列表
     *
     * @param projectId               项目id
     * @param id      文件id
     * @param accessToken     应用调用token
     * @return MultipartUploadSuccessPartListDTO 上传成功的分片列表
     * @throws SolnofenException
     */
    public MultipartUploadSuccessPartListDTO getSuccessUploadParts(@NotNull String projectId,
                                                                   @NotNull String id,
                                                                   @NotNull String accessToken) throws SolnofenException {
        accessToken = validToken(accessToken);
        // Looks up the parts by the id argument alone. The result is what a caller would compare
        // against its own parts to see which still need sending.
        Call<RESTResponse<MultipartUploadSuccessPartListDTO>> viewCall = bdfsClient.getSuccessUploadParts(
                projectId, id, accessToken);
        return (MultipartUploadSuccessPartListDTO) RESTCallHelper.executeCall(viewCall);
    }

    /**
     * 上传初始化（大文件）
     */
    public InitMultipartUploadDTO initFileMultipartUpload(@NotNull String projectId,
                                         @NotNull InitMultipartUploadRequest initMultipartUploadRequest,
                                         @NotNull String accessToken) {
        accessToken = validToken(accessToken);
        // Takes the same request and result types as initMultipartUpload but calls a separate
        // proxy method, initFileMultipartUpload.
        Call<RESTResponse<InitMultipartUploadDTO>> viewCall = bdfsClient.initFileMultipartUpload(projectId, initMultipartUploadRequest, accessToken);
        return (InitMultipartUploadDTO) RESTCallHelper.executeCall(viewCall);
    }

    /**
     * 获取uploadUrl(大文件)
     */
    public String getFileMultipartSignedUrl(@NotNull String projectId,
                                            @NotNull MultipartSignedUrlRequest multipartSignedUrlRequest,
                                            @NotNull String accessToken) {
        accessToken = validToken(accessToken);
        // Mirrors getMultipartSignedUrl with the same request type, but goes through the proxy's
        // getFileMultipartSignedUrl.
        Call<RESTResponse<String>> viewCall = bdfsClient.getFileMultipartSignedUrl(projectId, multipartSignedUrlRequest, accessToken);
        return (String) RESTCallHelper.executeCall(viewCall);
    }

    /**
     * 完成分片上传（大文件）
     */
    public FileItemDTOV1 completeFileMultiPartUpload(@NotNull String projectId,
                                                     @NotNull CompleteMultipartUploadRequest completeMultipartUploadRequest,
                                                     @NotNull String accessToken) {
        accessToken = validToken(accessToken);
        // Mirrors completeMultiPartUpload and returns the same FileItemDTOV1 type, via the proxy's
        // completeFileMultiPartUpload.
        Call<RESTResponse<FileItemDTOV1>> viewCall = bdfsClient.completeFileMultiPartUpload(projectId, completeMultipartUploadRequest, accessToken);
        return (FileItemDTOV1) RESTCallHelper.executeCall(viewCall);
    }

    /**
     * 取消分片上传（大文件）
     */
    public String abortFileMultiPartUpload(@NotNull String projectId,
                                         @NotNull AbortMultipartUploadRequest abortMultipartUploadRequest,
                                         @NotNull String accessToken) {
        accessToken = validToken(accessToken);
        // Mirrors abortMultiPartUpload with the same request bean, via the proxy's
        // abortFileMultiPartUpload.
        Call<RESTResponse<String>> viewCall = bdfsClient.abortFileMultiPartUpload(projectId, abortMultipartUploadRequest, accessToken);
        return (String) RESTCallHelper.executeCall(viewCall);
    }

    /**
     * 查询上传成功的文件分片列表（大文件）
     */
    public MultipartUploadSuccessPartListDTO getFileSuccessUploadParts(@NotNull String projectId,
                                                                   @NotNull String id,
                                                                   @NotNull String accessToken) throws SolnofenException {
        accessToken = validToken(accessToken);
        // Mirrors getSuccessUploadParts with the same arguments and result type, via the proxy's
        // getFileSuccessUploadParts.
        Call<RESTResponse<MultipartUploadSuccessPartListDTO>> viewCall = bdfsClient.getFileSuccessUploadParts(
                projectId, id, accessToken);
        return (MultipartUploadSuccessPartListDTO) RESTCallHelper.executeCall(viewCall);
    }
}
