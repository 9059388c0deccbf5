package com.mirario.problematical.students.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.mirario.problematical.students.entity.StuAttention;
import com.mirario.problematical.students.vo.StuAttentionVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 关注类型详情 Mapper 接口
 *
 */
public interface StuAttentionMapper extends BaseMapper<StuAttention> {

	/**
	 * 自定义分页
	 *
	 * @param page
	 * @param stuAttention
	 * @return
	 */
	List<StuAttentionVO> selectStuAttentionPage(IPage page, StuAttentionVO stuAttention);

	/**
	 * 根据学生ID查询关注类型
	 * @param studentId
	 * @return
	 */
	List<StuAttentionVO> selectStuAttentionTypeDetailByStuId(Long studentId);
	/**
	 * 通过问题学生ID逻辑删除
	 *
	 * @param params
	 */
	void logicalRemoveByStudentsId(Map<String, Long> params);

	/**
	 * 通过档案ID获取关注类型
	 * @param proStuId
	 * @return
	 */
	List<StuAttention> selectStuAttentionsByProStuId(@Param("proStuId") Long proStuId);

	/**
	 * 通过Id批量逻辑删除
	 *
	 * @param params
	 */
	void logicalRemoveByIds(Map<String, Object> params);

}
