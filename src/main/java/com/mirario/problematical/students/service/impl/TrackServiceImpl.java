/*
 * Manages tracking records for problem students through the track mapper and the file, attention,
 * student and student-attention services. Save, update and remove first check that the current
 * user is a tutor, that the target exists and that the tutor leads the student, and throw a
 * RuntimeException at the first failed check. Each then writes the track row, its file rows and
 * its attention rows inside one transaction, so any later failure undoes the earlier writes. Save
 * always updates the student's tracking status and attention level and copies the attention types
 * to the student attention table. Update and remove do this only when
 * countTrackBeforeRemovedTrackCreateTime returns zero for the record's creation time. The read
 * methods pass their arguments straight to the mapper.
 */
package com.mirario.problematical.students.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.mirario.problematical.students.entity.Students;
import com.mirario.problematical.students.entity.Track;
import com.mirario.problematical.students.entity.TrackAttention;
import com.mirario.problematical.students.entity.TrackFile;
import com.mirario.problematical.students.enums.ProblematicStudentTrackSourceTypeEnum;
import com.mirario.problematical.students.enums.ProblematicStudentTrackStatusEnum;
import com.mirario.problematical.students.enums.ProblematicTrackRemoveAttentionEnum;
import com.mirario.problematical.students.mapper.TrackMapper;
import com.mirario.problematical.students.service.IStuAttentionService;
import com.mirario.problematical.students.service.IStudentsService;
import com.mirario.problematical.students.service.ITrackAttentionService;
import com.mirario.problematical.students.service.ITrackFileService;
import com.mirario.problematical.students.service.ITrackService;
import com.mirario.problematical.students.util.ParamBuildUtil;
import com.mirario.problematical.students.util.TrackAttentionType2StudentsAttentionTypeUtil;
import com.mirario.problematical.students.util.UserRoleCheckUtil;
import com.mirario.problematical.students.vo.TrackVO;
import com.mirario.problematical.students.vo.param.TrackRecordPageParamVO;
import com.mirario.problematical.students.vo.result.SimpleTrackDetailForCheckResultVO;
import com.mirario.problematical.students.vo.result.TrackDetailForCheckResultVO;
import com.mirario.problematical.students.vo.result.TrackRecordPageResultVO;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import lombok.AllArgsConstructor;
import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springblade.core.secure.utils.AuthUtil;
import org.springblade.core.tool.constant.BladeConstant;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 问题学生追踪记录 服务实现类
 *
 */
@Service
@AllArgsConstructor
public class TrackServiceImpl extends BasicServiceImpl<TrackMapper, Track> implements ITrackService {

    private final IStudentsService studentsService;

    private ITrackFileService trackFileService;

    private ITrackAttentionService trackAttentionService;

    private IStuAttentionService stuAttentionService;

    @Override
    public IPage<TrackVO> selectTrackPage(IPage<TrackVO> page, TrackVO track) {
        // The mapper query receives the page for paging, and its list becomes that page's records.
        // setRecords returns the page itself, so the caller gets back the object it passed in.
        return page.setRecords(baseMapper.selectTrackPage(page, track));
    }

    /**
     * Checks run in this order: tutor role, then that the student exists, then that the tutor owns
     * the student, and only then writes. Rollback covers any Exception or Error, so a failure in a
     * later step also undoes the track insert.
     */
    @Override
    @Transactional(readOnly = false, rollbackFor = {Exception.class, Error.class})
    public boolean saveTrackRecord(TrackVO trackVO) {

        // The role is checked before any query, so a non-tutor fails without touching the
        // database.
        if (!UserRoleCheckUtil.INSTANCE.isUserTutor()) {
            throw new RuntimeException("当前用户不是辅导员，不可以进行操作");
        }

        // The student is looked up by the request's proStuId. Its studentId and trackStatus are
        // needed later for the ownership check and the status transition.
        Students students = studentsService.selectStudentsById(trackVO.getProStuId());

        // Both cases count as missing: no row, and a row object without an id.
        if (students == null || students.getId() == null) {
            throw new RuntimeException("未查询到重点学生的信息");
        }

        //查询是否是当前辅导员的带班学生
        if (!studentsService.isMyStudent(ParamBuildUtil.INSTANCE.buildMapForCheckIsMyStudentOrNot(students.getStudentId(),
                AuthUtil.getUserId()))) {
            // The exception aborts the call before the insert, so a tutor cannot attach records to
            // a student led by another tutor.
            throw new RuntimeException("当前学生不是该辅导员的带班学生");
        }

        // Double-brace initialization builds an anonymous subclass of Track and fills it in the
        // initializer. The fields are copied one by one from the request, so client values such as
        // id or sourceType are never taken over.
        Track track = new Track() {{
            setProStuId(trackVO.getProStuId());
            setAttentionLevel(trackVO.getAttentionLevel());
            setConversationRecord(trackVO.getConversationRecord());
            setRecordDate(trackVO.getRecordDate());
            setRemoveAttention(trackVO.getRemoveAttention());
            // Always tutor-added. Update and remove reject psychological-center records, so only
            // records saved here stay editable by tutors.
            setSourceType(ProblematicStudentTrackSourceTypeEnum.TUTOR_ADD.getTypeCode());
            // createTime comes from the server clock, while recordDate is whatever date the
            // request supplies.
            setCreateTime(new Date());
            setCreateUser(AuthUtil.getUserId());
            setIsDeleted(BladeConstant.DB_NOT_DELETED);
        }};
        // Must run before the child rows are built: track.getId() in the file and attention
        // initializers is filled in only by this insert.
        save(track);

        // Files are optional. A null or empty list skips the file insert entirely.
        if (trackVO.getTrackFiles() != null && trackVO.getTrackFiles().size() > 0) {
            // Each request file is copied with only its url and name, so any id it carries is
            // dropped and a new row is created that points at the newly inserted track.
            List<TrackFile> trackFiles = new Vector<>();
            trackVO.getTrackFiles().forEach(trackFile -> {
                trackFiles.add(new TrackFile() {{
                    setProTrackId(track.getId());
                    setFileUrl(trackFile.getFileUrl());
                    setFileName(trackFile.getFileName());
                    setCreateTime(new Date());
                    setCreateUser(AuthUtil.getUserId());
                    setIsDeleted(BladeConstant.DB_NOT_DELETED);
                }});
            });

            // All file rows go in one batch call. It belongs to the same transaction, so a failure
            // here also undoes the track insert.
            trackFileService.saveBatch(trackFiles);
        }

        // Unlike files, attentions are read without a null check, so the request must carry a
        // non-null list.
        List<TrackAttention> trackAttentions = new Vector<>();
        // Only the attention type is copied from each entry. An empty list builds no rows.
        trackVO.getTrackAttentions().forEach(trackAtt ->  {
            trackAttentions.add(new TrackAttention() {{
                setTrackId(track.getId());
                setAttentionType(trackAtt.getAttentionType());
                setCreateTime(new Date());
                setCreateUser(AuthUtil.getUserId());
                setIsDeleted(BladeConstant.DB_NOT_DELETED);
            }});
        });
        // The same list is later handed to the sync step, so the student attention table receives
        // exactly the types saved here.
        trackAttentionService.saveBatch(trackAttentions);


        //更新重点学生的跟踪状态和关注等级
        studentsService.updateById( new Students() {{
            // The student id comes from the row loaded above, not from the request. Example: a
            // request with REMOVE for a TRACKING student sets NORMAL, while REMOVE for a NORMAL
            // student sets no status.
            setId(students.getId());
            // REMOVE on a TRACKING student sets NORMAL, and KEEP on a NORMAL student sets
            // TRACKING. Any other combination leaves trackStatus null in this update entity.
            // removeAttention and the student's trackStatus must be non-null, or equals throws.
            if (trackVO.getRemoveAttention().equals(ProblematicTrackRemoveAttentionEnum.REMOVE.getCode())
                    && students.getTrackStatus().equals(ProblematicStudentTrackStatusEnum.TRACKING.getStatusCode())
            ) {
                //需要取消关注，且状态是跟踪中的，改为正常
                setTrackStatus(ProblematicStudentTrackStatusEnum.NORMAL.getStatusCode());
            } else if (trackVO.getRemoveAttention().equals(ProblematicTrackRemoveAttentionEnum.KEEP.getCode())
            && students.getTrackStatus().equals(ProblematicStudentTrackStatusEnum.NORMAL.getStatusCode())) {
                // KEEP on a NORMAL student starts tracking again, and KEEP on a TRACKING student
                // sets no status.
                setTrackStatus(ProblematicStudentTrackStatusEnum.TRACKING.getStatusCode());
            }

            // The student's attention level always follows the level of the newest saved record.
            setAttentionLevel(trackVO.getAttentionLevel());

            // The audit fields record the current user and the server time of this save.
            setUpdateUser(AuthUtil.getUserId());
            setUpdateTime(new Date());
            setIsDeleted(BladeConstant.DB_NOT_DELETED);
        }});

        //同步关注点至重点学生关注点表
        TrackAttentionType2StudentsAttentionTypeUtil.INSTANCE.sync(trackAttentions, stuAttentionService, students.getId());

        // The method either returns true or throws, so callers learn of failures only through
        // exceptions.
        return true;
    }

    @Override
    public IPage<TrackRecordPageResultVO> selectStudentsTrackPageByCondition(IPage<TrackRecordPageResultVO> page, TrackRecordPageParamVO trackRecordPageParamVO) {
        // This is the same paging pattern as selectTrackPage, with the filter object passed to the
        // mapper unchanged.
        return page.setRecords(baseMapper.selectStudentsTrackPageByCondition(page, trackRecordPageParamVO));
    }

    @Override
    @Transactional(readOnly = false, rollbackFor = {Exception.class, Error.class})
    public boolean updateTrackById(TrackVO trackVO) {

        // As in save, the role check runs before any lookup.
        if (!UserRoleCheckUtil.INSTANCE.isUserTutor()) {
            throw new RuntimeException("当前用户不是辅导员，不可以进行操作");
        }

        // Loaded before any write. The file and attention diffs below compare the request against
        // this snapshot, and the status rules use its student state.
        TrackDetailForCheckResultVO trackDetail = searchTrackDetailById(trackVO.getId());
        // The record is looked up by the request id, so a request without a matching record fails
        // here before any write.
        if (trackDetail == null || trackDetail.getId() == null) {
            throw new RuntimeException("查询不到该跟踪记录的信息");
        }

        //查询是否是当前辅导员的带班学生
        if (!studentsService.isMyStudent(ParamBuildUtil.INSTANCE.buildMapForCheckIsMyStudentOrNot(trackDetail.getStudents().getStudentId(),
                AuthUtil.getUserId()))){
            // Ownership is judged by the studentId of the student linked to the stored record, not
            // by anything in the request.
            throw new RuntimeException("当前学生不是该辅导员的带班学生");
        }

        //心理中心推过来的不可修改
        if (trackDetail.getSourceType().equals(ProblematicStudentTrackSourceTypeEnum.PSYCHOLOGICAL_CONSULTATION_CENTER_ADD.getTypeCode())) {
            // sourceType must be non-null on the stored record, or equals throws a
            // NullPointerException before the message is reached.
            throw new RuntimeException("当前跟踪记录是心理咨询中心推送的，不可以修改");
        }

        // The id comes from the loaded snapshot. attentionLevel, conversationRecord and
        // removeAttention are copied even when the request leaves them null.
        updateById(new Track() {{
            setId(trackDetail.getId());
            setAttentionLevel(trackVO.getAttentionLevel());
            setConversationRecord(trackVO.getConversationRecord());
            // A missing record date keeps the stored one, while the other fields are copied from
            // the request as given.
            if (trackVO.getRecordDate() != null) {
                setRecordDate(trackVO.getRecordDate());
            }
            // removeAttention is later compared with equals in the student update, so a null value
            // there throws only if the attention block runs.
            setRemoveAttention(trackVO.getRemoveAttention());
            setUpdateUser(AuthUtil.getUserId());
            setUpdateTime(new Date());
            setIsDeleted(BladeConstant.DB_NOT_DELETED);
        }});

        //判断更新的文件，已有文件批量取消关联，新增的再新增
        if (trackVO.getTrackFiles() != null) {
            // A null list leaves the stored files untouched, while an empty list soft-deletes
            // every file of the track in one call keyed by trackId.
            if (trackVO.getTrackFiles().size() <= 0) {
                // The map carries the current user as updateUser, so the soft delete records who
                // removed the files.
                trackFileService.logicalRemoveByTrackId(new HashMap<String, Long>() {{
                    put("updateUser", AuthUtil.getUserId());
                    put("trackId", trackDetail.getId());
                }});
            } else {
                //需要留下的文件Id
                List<Long> existIds = new Vector<>();
                //需要新增的追踪文件内容
                List<TrackFile> toSaveList = new Vector<>();
                //需要删除的文件id
                List<Long> toRemoveIds = new Vector<>();
                // Entries without an id are new uploads to insert. Entries with an id name stored
                // files to keep, and their url and name are not rewritten.
                trackVO.getTrackFiles().stream().forEach(trackFile -> {
                    if (trackFile.getId() == null) {
                        toSaveList.add(new TrackFile() {{
                            setProTrackId(trackDetail.getId());
                            setFileUrl(trackFile.getFileUrl());
                            setFileName(trackFile.getFileName());
                            setCreateUser(AuthUtil.getUserId());
                            setCreateTime(new Date());
                            setIsDeleted(BladeConstant.DB_NOT_DELETED);
                        }});
                    } else {
                        existIds.add(trackFile.getId());
                    }
                });

                //根据留下来的附件内容，删除其余的附件内容
                if (trackDetail.getTrackFiles() != null) {
                    // Example: stored files 5, 6 and 7, and a request holding id 5 plus one file
                    // without an id. This gives existIds [5], toRemoveIds [6, 7] and one new row.
                    trackDetail.getTrackFiles().stream().forEach(trackFile -> {
                        // Request ids that do not belong to this track only land in existIds and
                        // are otherwise ignored.
                        if (!existIds.contains(trackFile.getId())) {
                            toRemoveIds.add(trackFile.getId());
                        }
                    });
                }

                // Both lists are created above, so only the size test decides. Removal runs before
                // insertion, and new rows cannot be removed because they have no ids yet.
                if (toRemoveIds != null && toRemoveIds.size() > 0) {
                    //批量删除
                    trackFileService.logicalRemoveByIds(new HashMap<String, Object>() {{
                        put("updateUser", AuthUtil.getUserId());
                        put("ids", toRemoveIds);
                    }});
                }
                if (toSaveList != null && toSaveList.size() > 0) {
                    //批量新增
                    trackFileService.saveBatch(toSaveList);
                }
            }
        }

        //查询当前记录是否是心理咨询中心推送以来之后的最后一条，如果是才能对关注点进行修改
        Integer count = baseMapper.countTrackBeforeRemovedTrackCreateTime(new HashMap<String, Object>(){{
            // The count is keyed by the record's student and the stored creation time, not by any
            // value from the request.
            put("proStuId", trackDetail.getProStuId());
            put("createTime", trackDetail.getCreateTime());
        }});
        // Only a zero count updates attentions and student state. Otherwise just the track row and
        // its files change. count must be non-null, since intValue throws on null. The final sync
        // receives the request's attention list, which holds kept entries with ids and new entries
        // without ids alike.
        if (count.intValue() <= 0) {
            //判断更新的关注点，未提交的批量删除，新增的再新增
            //需要留下的关注点Id
            List<Long> trackExistIds = new Vector<>();
            //需要新增的关注点内容
            List<TrackAttention> trackToSaveList = new Vector<>();
            //需要删除的关注点id
            List<Long> trackToRemoveIds = new Vector<>();
            // The attention list must be non-null here. The same diff rules as the files apply,
            // except that an empty list removes all attentions through toRemoveIds.
            trackVO.getTrackAttentions().stream().forEach(trackAttention -> {
                // New attentions take only their type and point at the stored track id.
                if (trackAttention.getId() == null) {
                    trackToSaveList.add(new TrackAttention() {{
                        setTrackId(trackDetail.getId());
                        setAttentionType(trackAttention.getAttentionType());
                        setCreateUser(AuthUtil.getUserId());
                        setCreateTime(new Date());
                        setIsDeleted(BladeConstant.DB_NOT_DELETED);
                        }});
                } else {
                    trackExistIds.add(trackAttention.getId());
                }
            });

            //根据留下来的关注点，删除其余的关注点
            if (trackDetail.getTrackAttentions() != null) {
                // Example: stored attentions 1 and 2, and a request holding only id 2. Attention 1
                // is removed, and an empty request list would remove both.
                trackDetail.getTrackAttentions().stream().forEach(trackAttention -> {
                    if (!trackExistIds.contains(trackAttention.getId())) {
                        trackToRemoveIds.add(trackAttention.getId());
                    }
                });
            }

            // Soft deletes record the current user, as with the files.
            if (trackToRemoveIds != null && trackToRemoveIds.size() > 0) {
                //批量删除
                trackAttentionService.logicalRemoveByIds(new HashMap<String, Object>() {{
                    put("updateUser", AuthUtil.getUserId());
                    put("ids", trackToRemoveIds);
                }});
            }
            if (trackToSaveList != null && trackToSaveList.size() > 0) {
                //批量新增
                trackAttentionService.saveBatch(trackToSaveList);
            }

            //更新重点学生的跟踪状态和关注等级
            studentsService.updateById(new Students() {{
                // The student id and the status check both use the snapshot taken before the track
                // row was updated.
                setId(trackDetail.getStudents().getId());
                // Same transitions as on save, judged against the student state loaded before this
                // update.
                if (trackVO.getRemoveAttention().equals(ProblematicTrackRemoveAttentionEnum.REMOVE.getCode())
                        && trackDetail.getStudents().getTrackStatus().equals(ProblematicStudentTrackStatusEnum.TRACKING.getStatusCode())
                ) {
                    //需要取消关注，且状态是跟踪中的，改为正常
                    setTrackStatus(ProblematicStudentTrackStatusEnum.NORMAL.getStatusCode());
                } else if (trackVO.getRemoveAttention().equals(ProblematicTrackRemoveAttentionEnum.KEEP.getCode())
                        && trackDetail.getStudents().getTrackStatus().equals(ProblematicStudentTrackStatusEnum.NORMAL.getStatusCode())) {
                    setTrackStatus(ProblematicStudentTrackStatusEnum.TRACKING.getStatusCode());
                }

                // The level always follows the edited record, whatever the status branch did.
                setAttentionLevel(trackVO.getAttentionLevel());

                setUpdateUser(AuthUtil.getUserId());
                setUpdateTime(new Date());
                setIsDeleted(BladeConstant.DB_NOT_DELETED);
            }});

            //同步关注点至重点学生关注点表
            TrackAttentionType2StudentsAttentionTypeUtil.INSTANCE.sync(trackVO.getTrackAttentions(),
                    stuAttentionService, trackDetail.getStudents().getId());
        }

        // Reached whether or not the attention block ran, so true does not show whether the
        // student state changed.
        return true;
    }

    @Override
    public Track selectTrackById(Long id) {
        // getById returns null when no row has this id, and the null passes through the check
        // below.
        Track track = getById(id);
        // Rows flagged 1 count as deleted and return null. isDeleted must be non-null on stored
        // rows.
        return (track != null && BladeConstant.DB_IS_DELETED != track.getIsDeleted()) ? track : null;
    }

    @Override
    public TrackDetailForCheckResultVO searchTrackDetailById(Long trackId) {
        // This returns the record together with its student, files and attentions. updateTrackById
        // treats a null result or a null id as missing.
        return baseMapper.searchTrackDetailById(trackId);
    }

    @Override
    @Transactional(readOnly = false, rollbackFor = {Exception.class, Error.class})
    public boolean removeTrackById(Long trackId) {

        // The same checks as in update run here, but against the lighter detail lookup.
        if (!UserRoleCheckUtil.INSTANCE.isUserTutor()) {
            throw new RuntimeException("当前用户不是辅导员，不可以进行操作");
        }

        // The simple detail provides the id, sourceType, proStuId, creation time and student that
        // the steps below read.
        SimpleTrackDetailForCheckResultVO track = searchSimpleTrackDetailById(trackId);
        if (track == null || track.getId() == null) {
            throw new RuntimeException("未查询到追踪记录的信息");
        }

        //查询是否是当前辅导员的带班学生
        if (!studentsService.isMyStudent(ParamBuildUtil.INSTANCE.buildMapForCheckIsMyStudentOrNot(track.getStudents().getStudentId(),
                AuthUtil.getUserId()))) {
            // The exception stops the removal before any soft delete runs.
            throw new RuntimeException("当前学生不是该辅导员的带班学生");
        }

        // A null sourceType on the record throws a NullPointerException here rather than this
        // message.
        if (track.getSourceType().equals(ProblematicStudentTrackSourceTypeEnum.PSYCHOLOGICAL_CONSULTATION_CENTER_ADD.getTypeCode())) {
            throw new RuntimeException("当前跟踪记录是心理咨询中心推送的，不可以修改");
        }

        // One map of trackId and updateUser drives all three soft deletes: the track, its files
        // and its attentions.
        Map<String, Long> param = ParamBuildUtil.INSTANCE.buildTrackIdAndUpdateUserParam(track.getId(), AuthUtil.getUserId());
        // The order is track, then files, then attentions. All three share the transaction, so a
        // failure in a later delete rolls back the earlier ones.
        baseMapper.removeTrackById(param);
        trackFileService.logicalRemoveByTrackId(param);
        trackAttentionService.logicalRemoveByTrackId(param);

        //查询当前记录是否是心理咨询中心推送以来之后的最后一条，如果是才能对关注点进行修改
        Integer count = baseMapper.countTrackBeforeRemovedTrackCreateTime(new HashMap<String, Object>(){{
            // The count uses the removed record's creation time, so the same rule as in update
            // decides whether the student state is recomputed.
            put("proStuId", track.getProStuId());
            put("createTime", track.getCreateTime());
        }});
        // count must be non-null, since intValue throws on null.
        if (count.intValue() <= 0) {
            //查询最后一条记录
            TrackDetailForCheckResultVO trackDetailResultVO = baseMapper.selectLastTrackDetail(track.getProStuId());
            // With no record left, the student's status, level and attentions stay as they were.
            if (trackDetailResultVO != null) {
                //按最后一条记录更新重点追踪学生的情况
                studentsService.updateById(new Students() {{
                    // The last record is queried after the three soft deletes within the same
                    // transaction. Its proStuId names the same student as the removed record.
                    setId(trackDetailResultVO.getProStuId());
                    // Unlike save and update, the status is set from the last record alone,
                    // whatever the current status. REMOVE gives NORMAL and KEEP gives TRACKING.
                    if (trackDetailResultVO.getRemoveAttention().equals(ProblematicTrackRemoveAttentionEnum.REMOVE.getCode())) {
                        //需要取消关注的，改为正常
                        setTrackStatus(ProblematicStudentTrackStatusEnum.NORMAL.getStatusCode());
                    } else if (trackDetailResultVO.getRemoveAttention().equals(ProblematicTrackRemoveAttentionEnum.KEEP.getCode())) {
                        // A removeAttention equal to neither code leaves the status unset, and a
                        // null value throws on equals.
                        setTrackStatus(ProblematicStudentTrackStatusEnum.TRACKING.getStatusCode());
                    }

                    // The level is restored from the last remaining record, not from the removed
                    // one.
                    setAttentionLevel(trackDetailResultVO.getAttentionLevel());

                    // The audit fields record the current user and time of the removal.
                    setUpdateUser(AuthUtil.getUserId());
                    setUpdateTime(new Date());
                    setIsDeleted(BladeConstant.DB_NOT_DELETED);
                }});

                //同步关注点至重点学生关注点表
                TrackAttentionType2StudentsAttentionTypeUtil.INSTANCE.sync(trackDetailResultVO.getTrackAttentions(),
                        stuAttentionService, trackDetailResultVO.getProStuId());
            }

        }
        // The method returns true once the deletes finish, whether or not the student state was
        // recomputed.
        return true;
    }

    @Override
    public SimpleTrackDetailForCheckResultVO searchSimpleTrackDetailById(Long trackId) {
        // The caller checks for a null result or a null id and reports the record as missing.
        return baseMapper.searchSimpleTrackDetailById(trackId);
    }

    @Override
    public TrackVO selectTrackForUpdate(Long trackId) {
        // The record is returned in request form for editing, exactly as the mapper builds it.
        return baseMapper.selectTrackForUpdate(trackId);
    }

    @Override
    @Transactional(readOnly = false, rollbackFor = {Exception.class, Error.class})
    public boolean modifyTrackAttentionLevel(Map<String, Object> param) {
        // Always returns true. The transaction wraps just this single mapper call.
        baseMapper.modifyTrackAttentionLevel(param);
        // The parameter map is passed to the mapper unchanged, so its keys must match what the
        // mapper query expects.
        return true;
    }

    @Override
    public Integer countTrackBeforePsy(Map<String, Object> param) {
        // The parameter map is passed through unchanged, and this class never calls the method
        // itself.
        return baseMapper.countTrackBeforePsy(param);
    }
}
