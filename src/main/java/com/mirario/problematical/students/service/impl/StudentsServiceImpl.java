/*
 * Manages students of concern: lookups by row id or by base student id, entry points the
 * psychological consultation centre calls to add a student, link a counselor or change an
 * attention level, and a bulk import. Both creation paths go through saveStudents, which inserts
 * the Students row and then its StuAttention rows, and both counselor paths go through
 * saveCounselor, which tries an update before it inserts. Track and TrackAttention rows are
 * written through the injected track services. Each writing method runs in one transaction that
 * rolls back on any Exception, so an exception undoes the writes made within it.
 */
package com.mirario.problematical.students.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.mirario.problematical.students.entity.StuAttention;
import com.mirario.problematical.students.entity.StuCounselor;
import com.mirario.problematical.students.entity.Students;
import com.mirario.problematical.students.entity.Track;
import com.mirario.problematical.students.entity.TrackAttention;
import com.mirario.problematical.students.enums.ProblematicStudentTrackSourceTypeEnum;
import com.mirario.problematical.students.enums.ProblematicStudentTrackStatusEnum;
import com.mirario.problematical.students.enums.ProblematicTrackRemoveAttentionEnum;
import com.mirario.problematical.students.excel.template.StudentsImportTemplate;
import com.mirario.problematical.students.mapper.StuCounselorMapper;
import com.mirario.problematical.students.mapper.StudentsMapper;
import com.mirario.problematical.students.service.IStuAttentionService;
import com.mirario.problematical.students.service.IStudentsService;
import com.mirario.problematical.students.service.ITrackAttentionService;
import com.mirario.problematical.students.service.ITrackService;
import com.mirario.problematical.students.vo.feign.AddCounselorFeignVO;
import com.mirario.problematical.students.vo.feign.AddStudentsFeignVO;
import com.mirario.problematical.students.vo.feign.ModifyTrackFeignVO;
import com.newcapec.basedata.vo.StudentVO;

import java.time.LocalDate;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springblade.core.secure.BladeUser;
import org.springblade.core.secure.utils.AuthUtil;
import org.springblade.core.tool.constant.BladeConstant;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 重点学生 服务实现类
 *
 */
@Service
public class StudentsServiceImpl extends BasicServiceImpl<StudentsMapper, Students> implements IStudentsService {

    /**
     * Saves the StuAttention rows that list a new student's attention types.
     */
    @Autowired
    private IStuAttentionService stuAttentionService;

    /**
     * Used directly, not through a service, for the update-then-insert of counselor links in
     * saveCounselor.
     */
    @Autowired
    private StuCounselorMapper stuCounselorMapper;

    /**
     * Lazy: TrackServiceImpl needs this service in its constructor.
     */
    @Lazy
    @Autowired
    private ITrackService trackService;

    /**
     * Saves one TrackAttention row per attention type for the track record the centre adds.
     */
    @Autowired
    private ITrackAttentionService trackAttentionService;

    @Override
    public Students selectStudentsById(Long id) {
        // Looks up by the Students primary key, unlike selectByStudentId, which matches the base
        // student id column.
        return getById(id);
    }

    @Override
    public boolean isMyStudent(Map<String, Long> params) {
        // True when the mapper finds at least one matching row for the given keys.
        return !baseMapper.selectMyStudentByStudentId(params).isEmpty();
    }

    @Override
    public Students selectByStudentId(Long studentId) {
        // With throwEx false, MyBatis-Plus returns the first match instead of throwing when
        // several rows share the student id, and null when none match; every caller here treats
        // null as not a student of concern.
        return getOne(Wrappers.<Students>lambdaQuery().eq(Students::getStudentId, studentId), false);
    }

    @Override
    public List<String> checkIsProblematicStudentsByStudentNos(List<String> studentNos) {
        return baseMapper.checkIsProblematicStudentsByStudentNos(studentNos);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean addCounselorIdByPsychologicalConsultation(AddCounselorFeignVO addCounselorFeignVO) {
        // Only a student already of concern gets a counselor; otherwise false is returned and
        // nothing is written.
        Students students = selectByStudentId(addCounselorFeignVO.getStudentId());
        if (students == null) {
            return false;
        }
        // Replaces an existing counselor link rather than adding a second one; see saveCounselor.
        saveCounselor(students.getId(), addCounselorFeignVO.getCounselorId());
        return true;
    }

    /**
     * The student becomes a student of concern with the centre's level, types and counselor, and
     * the centre's record is pushed to the student's track records.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean addByPsychologicalConsultation(AddStudentsFeignVO addStudentsFeignVO) {
        // Duplicate guard: a student who already has a Students row gets false and nothing is
        // written, so a repeated call from the centre has no effect.
        if (selectByStudentId(addStudentsFeignVO.getStudentId()) != null) {
            return false;
        }
        // Read once so the Students, StuAttention, Track and TrackAttention rows all carry the
        // same creator.
        Long userId = AuthUtil.getUserId();
        // The attention date is today. attentionTypes must not be null, because saveStudents
        // streams it and an exception there rolls the whole call back.
        Students students = saveStudents(addStudentsFeignVO.getStudentId(), addStudentsFeignVO.getAttentionLevel(), LocalDate.now(),
                addStudentsFeignVO.getSituationDescription(), addStudentsFeignVO.getAttentionTypes(), userId);
        // The counselor is optional: a null id leaves the student without a link.
        if (addStudentsFeignVO.getCounselorId() != null) {
            saveCounselor(students.getId(), addStudentsFeignVO.getCounselorId());
        }

        // The centre's entry becomes a track record with the same level and with the situation
        // description as its conversation record; the source type marks it as centre-made, which
        // is how modifyTrackAttentionLevel later selects it.
        Track track = new Track() {{
            setProStuId(students.getId());
            setAttentionLevel(addStudentsFeignVO.getAttentionLevel());
            setConversationRecord(addStudentsFeignVO.getSituationDescription());
            setRecordDate(LocalDate.now());
            setRemoveAttention(ProblematicTrackRemoveAttentionEnum.KEEP.getCode());
            setSourceType(ProblematicStudentTrackSourceTypeEnum.PSYCHOLOGICAL_CONSULTATION_CENTER_ADD.getTypeCode());
            setCreateUser(userId);
            setCreateTime(new Date());
            setIsDeleted(BladeConstant.DB_NOT_DELETED);
        }};
        // Must run before the batch below, because save fills track.getId(), which every
        // TrackAttention row points at.
        trackService.save(track);
        // The student's attention types are copied onto the track record; a list with a repeated
        // type yields repeated rows.
        trackAttentionService.saveBatch(addStudentsFeignVO.getAttentionTypes().stream().map(attentionType -> new TrackAttention() {{
            setTrackId(track.getId());
            setAttentionType(attentionType);
            setCreateUser(userId);
            setCreateTime(new Date());
            setIsDeleted(BladeConstant.DB_NOT_DELETED);
        }}).collect(Collectors.toList()));
        return true;
    }

    /**
     * The centre's last record takes the new level; the student follows it when no record came
     * after it.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean modifyTrackAttentionLevel(ModifyTrackFeignVO modifyTrackFeignVO) {
        // An unknown student id gives false, with no writes.
        Students students = selectByStudentId(modifyTrackFeignVO.getStudentId());
        if (students == null) {
            return false;
        }
        // One map feeds both track calls: the student row, the level to set, the centre's source
        // type that selects its record, and the acting user.
        Map<String, Object> params = new HashMap<>(4);
        params.put("proStuId", students.getId());
        params.put("attentionLevel", modifyTrackFeignVO.getAttentionLevel());
        params.put("sourceType", ProblematicStudentTrackSourceTypeEnum.PSYCHOLOGICAL_CONSULTATION_CENTER_ADD.getTypeCode());
        params.put("updateUser", AuthUtil.getUserId());
        trackService.modifyTrackAttentionLevel(params);

        // A count of zero or less lets the student's own level follow the centre's. For example, a
        // count of 0 sets the new level on the student, and a count of 2 leaves the student's
        // level as it was.
        if (trackService.countTrackBeforePsy(params) <= 0) {
            updateById(new Students() {{
                setId(students.getId());
                setAttentionLevel(modifyTrackFeignVO.getAttentionLevel());
                setUpdateUser(AuthUtil.getUserId());
                setUpdateTime(new Date());
            }});
        }
        return true;
    }

    @Override
    public List<StudentVO> selectStudentByTutor(Long tutorId) {
        return baseMapper.selectStudentByTutor(tutorId);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean saveStudentsByImport(List<StudentsImportTemplate> successList, BladeUser user) {
        // Each imported row becomes a student through saveStudents, with the importing user as
        // creator. Rows are saved as given, without the existing-student check that
        // addByPsychologicalConsultation makes, and one failing row rolls back every row saved
        // before it.
        successList.forEach(row -> saveStudents(row.getStudentId(), row.getAttentionLevelToSave(), row.getAttentionDateToSave(),
                row.getSituationDescription(), row.getAttentionTypeDicts(), user.getUserId()));
        return true;
    }

    /**
     * A new student of concern, tracked from the start, with its attention types.
     */
    private Students saveStudents(Long studentId, String attentionLevel, LocalDate attentionDate, String situationDescription,
                                  List<String> attentionTypes, Long userId) {
        // Every new student starts in the tracking status, whatever its source.
        Students students = new Students() {{
            setStudentId(studentId);
            setAttentionLevel(attentionLevel);
            setAttentionDate(attentionDate);
            setSituationDescription(situationDescription);
            setTrackStatus(ProblematicStudentTrackStatusEnum.TRACKING.getStatusCode());
            setCreateUser(userId);
            setCreateTime(new Date());
            setIsDeleted(BladeConstant.DB_NOT_DELETED);
        }};
        // Saved first so its generated id is set before the attention rows reference it.
        save(students);
        // One StuAttention row per type, stamped with the same creator and the current time.
        stuAttentionService.saveBatch(attentionTypes.stream().map(attentionType -> new StuAttention() {{
            setProStuId(students.getId());
            setAttentionType(attentionType);
            setCreateUser(userId);
            setCreateTime(new Date());
            setIsDeleted(BladeConstant.DB_NOT_DELETED);
        }}).collect(Collectors.toList()));
        // Returned with its id set, so callers can link the counselor and the track record to it.
        return students;
    }

    /**
     * The student's counselor link is updated, or made when there is none.
     */
    private void saveCounselor(Long proStuId, Long counselorId) {
        // A fresh entity carries only the fields to write; the update below is keyed by proStuId,
        // not by the link's own id.
        StuCounselor stuCounselor = new StuCounselor();
        stuCounselor.setProStuId(proStuId);
        stuCounselor.setCounselorId(counselorId);
        stuCounselor.setUpdateUser(AuthUtil.getUserId());
        stuCounselor.setUpdateTime(new Date());
        // update returns the affected row count. For example, a student with one link gets 1 and
        // the counselor is replaced, while a student with none gets 0 and falls through to the
        // insert with creation fields added.
        if (stuCounselorMapper.update(stuCounselor, Wrappers.<StuCounselor>lambdaUpdate().eq(StuCounselor::getProStuId, proStuId)) <= 0) {
            stuCounselor.setCreateUser(AuthUtil.getUserId());
            stuCounselor.setCreateTime(new Date());
            stuCounselor.setIsDeleted(BladeConstant.DB_NOT_DELETED);
            stuCounselorMapper.insert(stuCounselor);
        }
    }
}
