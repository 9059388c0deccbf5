package com.newcapec.basedata.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * Stand-in for the basedata service's student view (table basedata_student).
 */
@Data
public class StudentVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;

	private String studentNo;
}
