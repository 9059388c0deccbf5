package com.mirario.problematical.students.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.mirario.problematical.students.entity.StuCounselor;
import com.mirario.problematical.students.vo.StuCounselorVO;

import java.util.List;

/**
 * 关联辅导员表 Mapper 接口
 *
 */
public interface StuCounselorMapper extends BaseMapper<StuCounselor> {

	/**
	 * 自定义分页
	 *
	 * @param page
	 * @param stuCounselor
	 * @return
	 */
	List<StuCounselorVO> selectStuCounselorPage(IPage page, StuCounselorVO stuCounselor);

}
