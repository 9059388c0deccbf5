/*
 * Validates the rows of an imported key-student spreadsheet and passes the valid ones to
 * IStudentsService for saving. At construction it caches the attention-type and attention-level
 * dictionaries and the current tutor's students in memory. verifyHandler then checks each row
 * against those caches and against the student numbers already seen in the file, translating
 * dictionary labels into the keys to be stored. Only the check for an existing key-student record
 * goes back to the service for each row.
 */
package com.mirario.problematical.students.excel.listener;

import com.newcapec.basedata.excel.listener.ExcelTemplateReadListenerV1;
import com.newcapec.basedata.vo.StudentVO;
import com.mirario.problematical.students.entity.Students;
import com.mirario.problematical.students.excel.template.StudentsImportTemplate;
import com.mirario.problematical.students.service.IStudentsService;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.springblade.core.secure.BladeUser;
import org.springblade.core.tool.utils.Func;
import org.springblade.system.entity.Dict;
import org.springblade.system.feign.IDictClient;

/**
 * 重点学生 导入Excel监听
 *
 */
public class StudentsTemplateReadListener extends ExcelTemplateReadListenerV1<StudentsImportTemplate> {

    private IDictClient iDictClient;
    private IStudentsService studentsService;

    /**
     * Keyed by the dictionary value, which is what the spreadsheet cell must contain; the stored
     * Dict supplies the key that is saved instead.
     */
    private Hashtable<String, Dict> attentionTypeDict = new Hashtable<>();
    private Hashtable<String, Dict> attentionLevelDict = new Hashtable<>();
    /**
     * Maps a student number to the tutor's student record, and rows whose number is absent here
     * are rejected.
     */
    private Hashtable<String, StudentVO> tutorStudents = new Hashtable<>();

    /**
     * Student numbers met so far in this import, used to flag a row that repeats an earlier one.
     */
    private List<String> excelStudentNos = new Vector<>();


    public StudentsTemplateReadListener(BladeUser user, IDictClient iDictClient, IStudentsService studentsService) {
        super(user);
        this.iDictClient = iDictClient;
        this.studentsService = studentsService;
        // Must follow the field assignments, since afterInit calls both clients and would hit null
        // fields if run earlier.
        afterInit();
    }

    public String getRedisKeyPrefix() {
        return "system:problematical-students:" + user.getUserId();
    }

    public void afterInit() {

        // 从数据字典加载关注类型
        List<Dict> attentionTypes = iDictClient.getList("problematical_stu_attention_type").getData();
        attentionTypes.stream().forEach(attentionType -> attentionTypeDict.put(attentionType.getDictValue(), attentionType));

        // 从数据字典加载关注等级
        List<Dict> attentionLevels = iDictClient.getList("problematical_stu_attention_level").getData();
        attentionLevels.stream().forEach(attentionLevel -> attentionLevelDict.put(attentionLevel.getDictValue(), attentionLevel));

        // 加载辅导员带班的学生
        List<StudentVO> students = studentsService.selectStudentByTutor(user.getUserId());
        // Students with a blank number are skipped because a blank row number is rejected before
        // any lookup; when two students share a number, the later one replaces the earlier.
        students.stream().forEach(student -> {
            if(StringUtils.isNotBlank(student.getStudentNo())) {
                tutorStudents.put(student.getStudentNo(), student);
            }
        });

    }

    public void importEnd() {

    }

    /**
     * Always returns true, so a failed save shows up only as an exception from the service.
     */
    public boolean saveDataBase(List<StudentsImportTemplate> successList, BladeUser user) {
        studentsService.saveStudentsByImport(successList, user);
        return true;
    }

    @Override
    public boolean verifyHandler(StudentsImportTemplate entity) {
        boolean isSuccess = true;

        //验证excel里学号不能为空 且 不能为重复 且 是当前辅导员带班的学生 且 尚未是重点学生
        if(StringUtils.isBlank(entity.getStudentNo())) {
            setErrorMessage(entity, "[学号]不能为空;");
            isSuccess = false;
        } else if(excelStudentNos.contains(entity.getStudentNo())) {
            setErrorMessage(entity, "学号(" + entity.getStudentNo() + ")模板文件内重复");
            isSuccess = false;
        } else {
            // Recorded before the tutor check, so a second row with the same number is reported as
            // a duplicate even when the first row failed for another reason.
            excelStudentNos.add(entity.getStudentNo());
            if(!tutorStudents.containsKey(entity.getStudentNo())) {
                setErrorMessage(entity, "学号(" + entity.getStudentNo() + ")不是当前辅导员带班的学生;");
                isSuccess = false;
            } else {
                // The number is swapped for the tutor student's ID here, which the existing-record
                // lookup below needs.
                entity.setStudentId(tutorStudents.get(entity.getStudentNo()).getId());
                Students students = studentsService.selectByStudentId(entity.getStudentId());
                if(students != null && students.getId() != null) {
                    setErrorMessage(entity, "学号(" + entity.getStudentNo() + ")已经是重点学生;");
                    isSuccess = false;
                }
            }
        }

        //验证关注类型 多个之间用逗号隔开
        if(StringUtils.isBlank(entity.getAttentionType())) {
            setErrorMessage(entity, "[关注类型]不能为空;");
            isSuccess = false;
        } else {
            // Each field group is checked even when the student number failed, so one row can get
            // several setErrorMessage calls. The cell is split on commas and blank parts are
            // dropped: "A,,B" gives [A, B], while ",," gives an empty list and falls to the
            // generic error below.
            List<String> attentionTypes = Func.toStrList(",", entity.getAttentionType()).stream().filter(str -> StringUtils.isNotBlank(str)).collect(Collectors.toList());
            if(attentionTypes != null && attentionTypes.size() > 0) {
                boolean correct = true;
                StringBuffer buffer = new StringBuffer("");
                // Every part is looked up on its own. Unknown parts are gathered into a
                // comma-joined list for the message, and known parts add their dictionary key to
                // attentionTypeDicts. With parts A, X and Y where only A is known, A's key is
                // stored and the message lists X,Y, even though the row fails.
                for(String attentionType: attentionTypes) {
                    if(!attentionTypeDict.containsKey(attentionType)) {
                        correct = false;
                        if(buffer.length() > 0) {
                            buffer.append(",");
                            buffer.append(attentionType);
                        } else {
                            buffer.append(attentionType);
                        }
                    } else {
                        if(entity.getAttentionTypeDicts() == null) {
                            entity.setAttentionTypeDicts(new Vector<>());
                        }
                        entity.getAttentionTypeDicts().add(attentionTypeDict.get(attentionType).getDictKey());
                    }
                }

                if(!correct) {
                    setErrorMessage(entity, "[关注类型]无效[" + buffer.toString() + "];");
                    isSuccess = false;
                }
            } else {
                setErrorMessage(entity, "[关注类型]填写不正确;");
                isSuccess = false;
            }
        }

        //验证关注等级
        if(StringUtils.isBlank(entity.getAttentionLevel())) {
            setErrorMessage(entity, "[关注等级]不能为空;");
            isSuccess = false;
        } else if(!attentionLevelDict.containsKey(entity.getAttentionLevel())) {
            setErrorMessage(entity, "[关注等级]无效[" + entity.getAttentionLevel() + "];");
            isSuccess = false;
        } else {
            // Unlike attention type, the level is a single value and must match a dictionary value
            // exactly, with no splitting or trimming.
            entity.setAttentionLevelToSave(attentionLevelDict.get(entity.getAttentionLevel()).getDictKey());
        }

        //验证关注日期
        if(StringUtils.isBlank(entity.getAttentionDate())) {
            setErrorMessage(entity, "[关注日期]不能为空;");
            isSuccess = false;
        } else {
            try {
                // The pattern needs a two-digit month and a two-digit day, so a month or day
                // written without a leading zero fails to parse and lands in the catch.
                LocalDate attentionDate = LocalDate.parse(entity.getAttentionDate(), DateTimeFormatter.ofPattern("yyyy-MM-dd"));
                entity.setAttentionDateToSave(attentionDate);
            } catch (Exception e) {
                setErrorMessage(entity, "[关注日期]格式不对;");
                isSuccess = false;
            }
        }

        // True only if every field group above passed; a failed row still reaches here with all
        // its messages recorded.
        return isSuccess;
    }
}
