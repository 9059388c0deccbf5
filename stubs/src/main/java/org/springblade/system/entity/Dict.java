package org.springblade.system.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * Stand-in for the system service's dictionary entry (table blade_dict of the shared database).
 */
@Data
public class Dict implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;

	private String code;

	private String dictKey;

	private String dictValue;

	private Integer sort;
}
