/*
 * Copies a track record's attention types onto its student of concern, replacing the student's
 * current set with one soft delete and one batch insert.
 */
package com.mirario.problematical.students.util;

import com.mirario.problematical.students.entity.StuAttention;
import com.mirario.problematical.students.entity.TrackAttention;
import com.mirario.problematical.students.service.IStuAttentionService;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springblade.core.secure.utils.AuthUtil;
import org.springblade.core.tool.constant.BladeConstant;

/**
 * 跟踪记录关注类型同步至重点学生关注类型
 */
public enum TrackAttentionType2StudentsAttentionTypeUtil {
    INSTANCE;

    /**
     * The student's attention types become those of the track record: the old ones are soft
     * deleted, the record's are saved.
     */
    public void sync(List<? extends TrackAttention> trackAttentions, IStuAttentionService stuAttentionService, Long proStuId) {
        // The two keys, studentsId and updateUser, are what logicalRemoveByStudentsId is handed,
        // so the soft delete records who removed the old types.
        Map<String, Long> params = new HashMap<>(2);
        params.put("studentsId", proStuId);
        params.put("updateUser", AuthUtil.getUserId());
        stuAttentionService.logicalRemoveByStudentsId(params);

        // One StuAttention row per track attention, in list order and carrying only the type, so a
        // repeated type in the track record gives repeated student rows.
        stuAttentionService.saveBatch(trackAttentions.stream().map(trackAttention -> new StuAttention() {{
            setProStuId(proStuId);
            setAttentionType(trackAttention.getAttentionType());
            setCreateUser(AuthUtil.getUserId());
            setCreateTime(new Date());
            setIsDeleted(BladeConstant.DB_NOT_DELETED);
        }}).collect(Collectors.toList()));
    }
}
