package com.mirario.problematical.students.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 构建Mapper参数
 */
public enum ParamBuildUtil {
    INSTANCE;

    /**
     * Keys "studentId" and "tutorId", as StudentsMapper.selectMyStudentByStudentId reads them.
     */
    public Map<String, Long> buildMapForCheckIsMyStudentOrNot(Long studentId, Long userId) {
        Map<String, Long> params = new HashMap<>(2);
        params.put("studentId", studentId);
        params.put("tutorId", userId);
        return params;
    }

    /**
     * Keys "trackId" and "updateUser", as the soft deletes by track read them.
     */
    public Map<String, Long> buildTrackIdAndUpdateUserParam(Long trackId, Long userId) {
        Map<String, Long> params = new HashMap<>(2);
        params.put("trackId", trackId);
        params.put("updateUser", userId);
        return params;
    }
}
