-- Stand-in schema of the office PC's database: the tables and columns that GlobalCommonFn uses.
CREATE TABLE phone (
    seqnum INT PRIMARY KEY,
    call_id VARCHAR(30), fax VARCHAR(30),
    call_id_2 VARCHAR(30), call_id_3 VARCHAR(30), call_id_4 VARCHAR(30),
    call_id_5 VARCHAR(30), call_id_6 VARCHAR(30),
    cellphone VARCHAR(30), cellphone2 VARCHAR(30), cellphone3 VARCHAR(30), cellphone4 VARCHAR(30),
    name VARCHAR(100), addr VARCHAR(1000), etc VARCHAR(4000),
    member_code VARCHAR(20), inputdate VARCHAR(10), ctrlcode INT
);
CREATE TABLE Call_Log (seqnum INT, call_id VARCHAR(30));
CREATE TABLE CallSent_Log (seqnum INT, call_id VARCHAR(30));
CREATE TABLE Call_Memo (
    memul_code INT, name_code INT, call_date VARCHAR(10), call_time VARCHAR(8),
    call_id VARCHAR(30), call_memo VARCHAR(4000)
);
CREATE TABLE memul (
    seqnum INT PRIMARY KEY,
    ju_phone1 VARCHAR(30), ju_phone2 VARCHAR(30), ju_phone3 VARCHAR(30),
    ju_phone4 VARCHAR(30), ju_phone5 VARCHAR(30), ju_phone6 VARCHAR(30),
    lasteditdate VARCHAR(10)
);
CREATE TABLE SYSTEM (code INT PRIMARY KEY, system_values VARCHAR(100));
INSERT INTO SYSTEM (code, system_values) VALUES (4, '1');
