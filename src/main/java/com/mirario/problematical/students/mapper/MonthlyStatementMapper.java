package com.mirario.problematical.students.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.mirario.problematical.students.entity.MonthlyStatement;
import com.mirario.problematical.students.entity.StuAttention;
import com.mirario.problematical.students.entity.Students;
import com.mirario.problematical.students.excel.template.MonthlyStatementsExportTemplate;
import com.mirario.problematical.students.vo.MonthlyStatementVO;
import com.mirario.problematical.students.vo.param.MonthlyStatementListParamVO;
import com.mirario.problematical.students.vo.result.MonthlyStatementDetailVO;
import com.mirario.problematical.students.vo.result.MonthlyStatementPageDetailVO;
import com.mirario.problematical.students.vo.result.StudentsPageDetailVO;

import java.time.LocalDate;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springblade.system.entity.Dict;

/**
 * 月报表
 */
public interface MonthlyStatementMapper extends BaseMapper<MonthlyStatement> {

    /**
     * 自定义分页
     *
     * @param page
     * @param monthlyStatement
     * @return
     */
    List<MonthlyStatementVO> selectMonthlyStatementPage(IPage page, MonthlyStatementVO monthlyStatement);

    /**
     * 月报表详情
     *
     * @param monthlyStatementId
     * @return
     */
    MonthlyStatementDetailVO selectMonthlyStatementDetailById(@Param("monthlyStatementId") Long monthlyStatementId);

    /**
     * 根据查询条件查询月报表
     *
     * @param query
     * @return
     */
    List<MonthlyStatementPageDetailVO> selectMonthlyStatementPageByCondition(IPage<MonthlyStatementPageDetailVO> page,
                                                                             @Param("query") MonthlyStatementListParamVO query);

    /**
     * 查询记录时间
     *
     * @param monthlyStatementId
     * @return
     */
    LocalDate selectRecordTime(Long monthlyStatementId);

    /**
     * 根据学生id查询学生档案id
     *
     * @param studentId
     * @return
     */
    Long selectProStuIdByStudentId(Long studentId);

    /**
     * 查询班主任还有谁管床
     *
     * @param proStuId
     * @return
     */
    MonthlyStatementDetailVO selectTutorTeacherBeds(Long proStuId);

    /**
     * 查询学生档案id集合
     *
     * @param proStuId
     * @return
     */
    List<Long> selectYearMonthProStuId(Long proStuId);

    /**
     * 查询辅导员
     *
     * @param proStuId        学生档案id
     * @param studentsId      问题学生id
     * @param tutorId         管控方
     * @param attentionLevel  关注等级
     * @return
     */
    String selectCounselor(Long proStuId, Long studentsId, Long tutorId, String attentionLevel);

    /**
     * 查询干预次数
     *
     * @param proStuId
     * @return
     */
    Long selectInterveneTimes(Long proStuId);

    /**
     * 查询月报表中是否已存在本月的记录
     *
     * @param proStuId
     * @return
     */
    MonthlyStatement weatherHasExist(Long proStuId, int year, int month);

    /**
     * 根据月报表ID删除月报表
     *
     * @param monthlyStatementId
     */
    void deleteByMonthlyStatementId(Long monthlyStatementId);

    /**
     * 检查本月是否已有存在月报表，若有则返回该记录的id，否则返回""
     *
     * @param proStuId
     * @return
     */
    String checkIsRecorded(Long proStuId);

    /**
     * 根据月报表ID获取对应的关注类型名
     *
     * @param monthlyStatementId
     * @return
     */
    List<StuAttention> getAttentionTypeByMSId(Long monthlyStatementId);

    /**
     * 根据月报表ID获取关注等级名称
     *
     * @param monthlyStatementId
     * @return
     */
    Dict getAttentionLevelByMSId(Long monthlyStatementId);

    /**
     * 更新月报表
     * 并将关注等级改成和追踪记录同步
     *
     * @param monthlyStatementId
     * @param studentNo
     * @param proStuId
     * @param recordTime
     * @param attentionType
     * @param attentionLevel
     * @param situationDescription
     * @param text1
     * @param text2
     * @param text3
     * @param text4
     * @param text5
     * @param text6
     * @param text7
     * @param text8
     * @param updateUser
     * @param updateTime
     */
    void updateMonthlyStatement(Long monthlyStatementId,
                                String studentNo,
                                Long proStuId,
                                LocalDate recordTime,
                                String attentionType,
                                String attentionLevel,
                                String situationDescription,
                                String text1,
                                String text2,
                                String text3,
                                String text4,
                                String text5,
                                String text6,
                                String text7,
                                String text8,
                                Long updateUser,
                                Date updateTime);

    /**
     * 班主任id查询管理下面的学生id
     *
     * @param tutorId
     * @return
     */
    List<Long> selectStuIdByTutor(Long tutorId);

    /**
     * 根据关注等级id找到关注等级字典对象
     *
     * @param attentionLevel
     * @return
     */
    Dict selectAttentionLevelDict(Long attentionLevel);

    /**
     * 根据用户id查找所有的问题学生档案记录
     *
     * @param userId
     * @param current
     * @param size
     * @return
     */
    List<StudentsPageDetailVO> selectProStuByUserId(Long userId, Integer current, Integer size);

    /**
     * 月报表模糊查询，封装成导出模板
     *
     * @param query
     * @return
     */
    List<MonthlyStatementsExportTemplate> searchMonthlyStatementForExport(MonthlyStatementListParamVO query);

    /**
     * 查询所有未被记录的问题学生的id
     *
     * @return
     */
    List<Long> selectProStuIdNotRecorded();

    /**
     * 根据学生学号获取对应的问题学生记录byId
     *
     * @param studentNo
     * @return
     */
    Students selectProStuIdByStudentNo(String studentNo);

    /**
     * 根据学生学号查询指定年月的月报表记录并返回月报表记录的id
     *
     * @param studentNo
     * @param year
     * @param month
     * @return
     */
    Long selectMSIdByStuNo(String studentNo, int year, int month);

    /**
     * 更新月报表关注等级和管控方
     *
     * @param params
     */
    void recordMonthlyStatement(Map<String, String> params);

    /**
     * 查询所有归属该辅导员的学生学号
     *
     * @param userId
     * @return
     */
    List<String> selectStudentNoByUserId(Long userId);

    /**
     * 查询该学生档案id是否和 辅导员id 有更新
     *
     * @param params
     * @return
     */
    List<String> selectByProStuIdAndTutor(Map<String, Long> params);

    /**
     * 统计本月之前的月报表记录数量
     * 是否存在本月之前的月报表记录
     *
     * @param params
     * @return
     */
    Integer countMonthlyStatementBeforeCurrentMonth(Map<String, Integer> params);

    /**
     * 根据一月前的月报表记录补充月报表记录
     *
     * @param params
     */
    void recordMonthlyStatementBeforeCurrentMonth(Map<String, Integer> params);
}
