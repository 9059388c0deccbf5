-- Stand-in: the tables of other services in the shared database (the system service's
-- dictionary, the basedata service's students and classes with their tutors), and the
-- dictionary entries this service reads.

CREATE TABLE IF NOT EXISTS blade_dict (
    id BIGINT NOT NULL PRIMARY KEY,
    code VARCHAR(255),
    dict_key VARCHAR(255),
    dict_value VARCHAR(255),
    sort INT,
    is_deleted INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS basedata_class (
    id BIGINT NOT NULL PRIMARY KEY,
    class_name VARCHAR(255),
    tutor_id BIGINT,
    is_deleted INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS basedata_student (
    id BIGINT NOT NULL PRIMARY KEY,
    student_no VARCHAR(64),
    student_name VARCHAR(255),
    class_id BIGINT,
    is_deleted INT DEFAULT 0
);

INSERT IGNORE INTO blade_dict (id, code, dict_key, dict_value, sort) VALUES
    (1001, 'problematical_stu_attention_type', '1', '心理问题', 1),
    (1002, 'problematical_stu_attention_type', '2', '学业困难', 2),
    (1003, 'problematical_stu_attention_type', '3', '家庭困难', 3),
    (1004, 'problematical_stu_attention_type', '4', '行为异常', 4),
    (1011, 'problematical_stu_attention_level', '1', '一般关注', 1),
    (1012, 'problematical_stu_attention_level', '2', '重点关注', 2),
    (1013, 'problematical_stu_attention_level', '3', '特别关注', 3);
